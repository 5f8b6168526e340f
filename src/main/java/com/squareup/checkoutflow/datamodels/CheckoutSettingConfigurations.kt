package com.squareup.checkoutflow.datamodels

/** The seller's checkout settings that the checkout flow's screens run under. */
object CheckoutSettingConfigurations {
  /** Whether the receipt screen is shown, and what it offers. */
  sealed class ReceiptConfiguration {
    /** How long the checkout complete screen waits before finishing, in milliseconds; null keeps its default. */
    abstract val autoCompleteTimeoutOverride: Long?

    data class ReceiptEnabled(
      val supportsSms: Boolean,
      val supportsAddCustomer: Boolean,
      override val autoCompleteTimeoutOverride: Long? = null
    ) : ReceiptConfiguration()
  }
}
