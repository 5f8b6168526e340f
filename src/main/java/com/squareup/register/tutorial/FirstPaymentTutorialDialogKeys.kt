package com.squareup.register.tutorial

/**
 * Enumerates dialogs used in the first payment tutorial.
 */
internal enum class FirstPaymentTutorialDialogKeys {
  /** Dialog shown when the tutorial is finished. */
  FINISHED,

  /** Dialog shown when the seller finishes and chooses to link a bank. */
  FINISHED_LINK_BANK,

  /** Dialog shown when the seller finishes and chooses Square card. */
  FINISHED_SQUARE_CARD,

  /** Dialog warning the seller they are about to exit. */
  EARLY_EXIT
}
