/*
 * Marks whether the enter-amount screen or the debit-card-required dialog is showing.
 */
package com.squareup.balance.transferin.enteramount

sealed class EnterAmountState {
  object ShowingEnterAmount : EnterAmountState()

  object ShowingDebitCardRequiredDialog : EnterAmountState()
}
