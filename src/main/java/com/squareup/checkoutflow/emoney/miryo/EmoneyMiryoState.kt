package com.squareup.checkoutflow.emoney.miryo

/** Where resolving an unknown payment result stands. */
sealed class EmoneyMiryoState {
  /**
   * The result is still unknown; [showDialog] shows the cancel dialog, [isFirstMiryo] tells that no
   * attempt to learn the result was made yet.
   */
  data class Unresolved(
    val showDialog: Boolean,
    val isFirstMiryo: Boolean
  ) : EmoneyMiryoState()

  /** The reader waits for the card; [showDialog] shows the cancel dialog. */
  data class WaitingForTap(val showDialog: Boolean) : EmoneyMiryoState()

  /** The card was read and its balance is checked. */
  object CheckingBalance : EmoneyMiryoState()

  /** The reader was asked for the result. */
  object CheckingResult : EmoneyMiryoState()
}
