/*
 * Reports every payment-completion callback from the reader to handler as FatalError, whatever the
 * outcome. This covers approved, reversed, declined, terminated and terminated by swipe. None of
 * the reader info, card data, standard messages or timings are passed on.
 */
package com.squareup.refund

import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PaymentTimings
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.refund.CardPresentRefundEvent.FatalError
import com.squareup.wavpool.swipe.SwipeEvents

/**
 * Any payment completion during a refund is reported as a fatal error.
 */
class RealCardPresentRefundWorkflowPaymentCompletionListener internal constructor(
  private val handler: CardPresentRefundEvents
) : PaymentCompletionListener {
  override fun onPaymentApproved(
    cardReaderInfo: CardReaderInfo,
    encryptedCardData: ByteArray,
    standardMessage: CrPaymentStandardMessage,
    approvedOffline: Boolean,
    paymentTimings: PaymentTimings
  ) {
    // An approval is handled exactly like a failure here. In these files, encrypted card data
    // reaches handler as Authorized only through the EMV listener's sendAuthorization.
    handler.onReaderResult(FatalError())
  }

  override fun onPaymentReversed(
    cardReaderInfo: CardReaderInfo,
    encryptedCardData: ByteArray,
    standardMessage: CrPaymentStandardMessage,
    paymentTimings: PaymentTimings
  ) {
    handler.onReaderResult(FatalError())
  }

  override fun onPaymentDeclined(
    cardReaderInfo: CardReaderInfo,
    encryptedCardData: ByteArray,
    standardMessage: CrPaymentStandardMessage,
    paymentTimings: PaymentTimings
  ) {
    handler.onReaderResult(FatalError())
  }

  override fun onPaymentTerminated(
    cardReaderInfo: CardReaderInfo,
    standardMessage: CrPaymentStandardMessage,
    paymentTimings: PaymentTimings
  ) {
    handler.onReaderResult(FatalError())
  }

  override fun onPaymentTerminatedDueToSwipe(
    cardReaderInfo: CardReaderInfo,
    swipe: SwipeEvents.SuccessfulSwipe
  ) {
    // A swipe that ended the payment also yields FatalError, and the swipe data is dropped.
    handler.onReaderResult(FatalError())
  }
}
