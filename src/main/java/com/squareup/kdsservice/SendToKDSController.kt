/*
 * Declares sending KDS payloads and open-ticket actions, plus an Observable of SendToKDSInfo for
 * failed sends.
 */
package com.squareup.kdsservice

import io.reactivex.Observable

interface SendToKDSController {
  fun sendToKDS(sendToKDSInfo: SendToKDSInfo)

  fun onSendToKDSFailed(): Observable<SendToKDSInfo>

  fun sendOpenTicketActionToKDS(openTicketUpdateInfo: OpenTicketActionInfo)
}
