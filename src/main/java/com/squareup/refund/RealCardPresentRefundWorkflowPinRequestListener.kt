/*
 * Wraps the reader's PIN requests in RefundPinEvent values and passes them to handler.onPinEvent,
 * not the onReaderResult used by the other listeners. Software requests carry PinRequestData and
 * hardware requests carry SecureTouchPinRequestData; both keep the CardReaderInfo.
 */
package com.squareup.refund

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.PinRequestListener
import com.squareup.refund.RefundPinEvent.HardwarePinRequested
import com.squareup.refund.RefundPinEvent.SoftwarePinRequested
import com.squareup.securetouch.SecureTouchPinRequestData

class RealCardPresentRefundWorkflowPinRequestListener internal constructor(
  private val handler: CardPresentRefundEvents
) : PinRequestListener {
  override fun onSoftwarePinRequested(cardReaderInfo: CardReaderInfo, pinRequestData: PinRequestData) {
    handler.onPinEvent(SoftwarePinRequested(cardReaderInfo, pinRequestData))
  }

  override fun onHardwarePinRequested(
    cardReaderInfo: CardReaderInfo,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) {
    handler.onPinEvent(
      HardwarePinRequested(
        cardReaderInfo,
        secureTouchPinRequestData
      )
    )
  }
}
