/*
 * Outputs of the cancel-success screen: going back, or reordering a card.
 */
package com.squareup.balance.squarecard.cancel.success

sealed class CancelSquareCardSuccessOutput {
  object OnBack : CancelSquareCardSuccessOutput()
  object ReOrderCard : CancelSquareCardSuccessOutput()
}
