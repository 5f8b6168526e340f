/*
 * The three results the activation flow reports to its parent workflow.
 */
package com.squareup.balance.squarecard.activate

sealed class ActivateSquareCardOutput {
  object Back : ActivateSquareCardOutput()
  object ExitWithoutCompletion : ActivateSquareCardOutput()
  object CardActivated : ActivateSquareCardOutput()
}
