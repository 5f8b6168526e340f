package com.squareup.ui.settings.signatureAndReceipt

/** The seller's setting that skips the receipt screen after a fast checkout. */
interface SkipReceiptScreenSettings {
  /** Whether the account may skip the receipt screen at all. */
  fun canSkipReceiptScreen(): Boolean

  /** Whether the receipt screen is skipped after a fast checkout. */
  fun skipReceiptScreenForFastCheckout(): Boolean

  fun updateSkipReceiptScreenSettings(skipReceiptScreen: Boolean)
}
