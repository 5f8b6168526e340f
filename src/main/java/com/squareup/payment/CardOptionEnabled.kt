package com.squareup.payment

/** Whether the card option of the tender screen can be used for the amount due, and why not. */
sealed class CardOptionEnabled {
  object ShouldBeEnabled : CardOptionEnabled()

  sealed class ShouldBeDisabled : CardOptionEnabled() {
    /** The amount due is below the account's card minimum. */
    object BelowMin : ShouldBeDisabled()

    /** The amount due is above the account's card maximum. */
    object AboveMax : ShouldBeDisabled()
  }
}
