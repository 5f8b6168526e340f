/*
 * Results of confirming card info: going back, or finishing and reporting whether the PIN is set.
 */
package com.squareup.balance.squarecard.activate.cardinfo

sealed class ConfirmSquareCardInfoOutput {
  object Back : ConfirmSquareCardInfoOutput()

  data class FinishedWithSuccess(
    val isPinSet: Boolean
  ) : ConfirmSquareCardInfoOutput()
}
