/*
 * Outputs the confirmation step sends to its parent workflow.
 */
package com.squareup.balance.squarecard.cancel.confirm

sealed class CancelSquareCardConfirmOutput {
  object OnBack : CancelSquareCardConfirmOutput()
  object DeactivateCard : CancelSquareCardConfirmOutput()
}
