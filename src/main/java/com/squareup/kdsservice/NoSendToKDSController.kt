package com.squareup.kdsservice

import io.reactivex.Observable
import javax.inject.Inject

/**
 * For apps with no kitchen display to send to: nothing is sent, so no send ever fails.
 */
class NoSendToKDSController @Inject constructor() : SendToKDSController {
  override fun sendToKDS(sendToKDSInfo: SendToKDSInfo) = Unit

  override fun onSendToKDSFailed(): Observable<SendToKDSInfo> = Observable.never()

  override fun sendOpenTicketActionToKDS(openTicketUpdateInfo: OpenTicketActionInfo) = Unit
}
