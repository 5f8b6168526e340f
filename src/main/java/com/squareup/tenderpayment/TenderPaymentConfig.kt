package com.squareup.tenderpayment

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists

/** How a tender payment starts: the options offered and the step it opens at. */
data class TenderPaymentConfig(
  val tenderOptions: TenderOptionLists,
  val startAtStep: StartAtStep,
  val canShowTenderSelectionScreen: Boolean = true,
  val invoicingSupported: Boolean = true
) {
  /** The step a tender payment opens at. */
  enum class StartAtStep {
    /** Tender selection, as the seller's settings have it. */
    DEFAULT,
    /** The buyer-facing payment prompt. */
    PAYMENT_PROMPT,
    /** Manual card entry. */
    MANUAL_CARD_ENTRY,
    /** The buyer checkout (customer-facing) screens. */
    BUYER_CHECKOUT
  }
}
