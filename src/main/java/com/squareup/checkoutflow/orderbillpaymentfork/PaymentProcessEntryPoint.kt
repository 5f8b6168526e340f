package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.core.orderpayment.TenderOption

/** Where in checkout the payment route is decided. */
sealed class PaymentProcessEntryPoint {
  /** Checkout starts, before a tender is chosen. */
  data class CheckoutStart(
    val tenderSelectionConfig: TenderSelectionConfig
  ) : PaymentProcessEntryPoint() {
    /** How the tender is to be chosen. */
    enum class TenderSelectionConfig {
      /** Only buyer checkout, as the terminal API asks. */
      TerminalApiOnlyBuyerCheckout
    }
  }

  /** A tender was chosen: [tenderOption]. */
  data class ProcessTender(val tenderOption: TenderOption) : PaymentProcessEntryPoint()

  /** A tender was chosen that the orders payment engine doesn't take. */
  object UnsupportedTender : PaymentProcessEntryPoint()
}
