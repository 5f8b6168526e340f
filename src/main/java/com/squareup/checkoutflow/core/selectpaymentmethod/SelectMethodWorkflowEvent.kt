package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.payother.PayOtherInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOption
import com.squareup.protos.common.Money
import com.squareup.server.account.status.OtherTenderType

/** What the seller chose on the select method screens. */
sealed class SelectMethodWorkflowEvent {
  /** The seller backed out of the payment. */
  object OnBackPressed : SelectMethodWorkflowEvent()

  /** The seller asked to split the bill into separate tenders. */
  object OnSplitTenderSelected : SelectMethodWorkflowEvent()

  /** The seller records a payment of nothing (the bill is fully comped). */
  object OnRecordFullyCompedPayment : SelectMethodWorkflowEvent()

  /** The seller asked the contactless readers to wait for a tap again. */
  object OnRetryContactless : SelectMethodWorkflowEvent()

  /** The seller types the cash the buyer handed over. */
  object OnCustomCashSelected : SelectMethodWorkflowEvent()

  /** The seller types the card's number. */
  object OnManualCardSelected : SelectMethodWorkflowEvent()

  /** The seller takes a gift card (swiped or new). */
  object OnGiftCardSelected : SelectMethodWorkflowEvent()

  /** The seller types the gift card's number, or takes the customer's gift card on file. */
  object OnManualGiftCardSelected : SelectMethodWorkflowEvent()

  /** The seller charges a card on file, to be chosen. */
  object OnCardOnFileSelected : SelectMethodWorkflowEvent()

  /** The seller chose the tender option registered under [key]. */
  data class OnTenderOptionSelected(val key: TenderOption.TenderOptionKey) : SelectMethodWorkflowEvent()

  /** The seller records a payment with another tender, described by [input]. */
  data class OnOtherTenderSelected(val input: PayOtherInput) : SelectMethodWorkflowEvent()

  /** The seller records a card payment taken outside (a third party card). */
  data class OnRecordPaymentEvent(val otherTenderType: OtherTenderType) : SelectMethodWorkflowEvent()

  /** The seller took a tender on the screen itself. */
  sealed class OnTenderReceivedEvent : SelectMethodWorkflowEvent() {
    /** The buyer handed over [cashReceived] in cash (a quick cash button). */
    data class OnQuickCashEvent(val cashReceived: Money) : OnTenderReceivedEvent()

    /** The seller charges [amount] to the card on file [instrumentToken]. */
    data class OnChargeCardOnFileEvent(
      val amount: Money,
      val instrumentToken: String
    ) : OnTenderReceivedEvent()
  }
}
