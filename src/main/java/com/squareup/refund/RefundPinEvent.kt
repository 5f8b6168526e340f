package com.squareup.refund

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PinRequestData
import com.squareup.securetouch.SecureTouchPinRequestData

/** Either a hardware or software pin request. */
sealed class RefundPinEvent {

  /**
   * Software pin requested.
   */
  data class SoftwarePinRequested(val cardReaderInfo: CardReaderInfo,
    val pinRequestData: PinRequestData) : RefundPinEvent()

  /**
   * Hardware pin requested.
   */
  data class HardwarePinRequested(val cardReaderInfo: CardReaderInfo,
    val secureTouchPinRequestData: SecureTouchPinRequestData) : RefundPinEvent()

}
