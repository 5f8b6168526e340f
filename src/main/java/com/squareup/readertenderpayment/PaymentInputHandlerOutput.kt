package com.squareup.readertenderpayment

import com.squareup.ui.main.errors.PaymentEvent

/** What the payment input handler tells while a payment waits for a card. */
sealed class PaymentInputHandlerOutput {
  /** The handler took a payment event from a reader. */
  data class PaymentEventReceived(val event: PaymentEvent) : PaymentInputHandlerOutput()

  /** A contactless reader's status changed. */
  sealed class NfcStatusChanged : PaymentInputHandlerOutput() {
    object ContactlessReaderReadyForPayment : NfcStatusChanged()
    object ContactlessReaderTimedOut : NfcStatusChanged()
    object ContactlessReaderAdded : NfcStatusChanged()
    object ContactlessReaderRemoved : NfcStatusChanged()
  }
}
