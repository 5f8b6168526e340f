/*
 * The two results the cancel-checking flow reports to its parent: finished cancelling, or backed
 * out.
 */
package com.squareup.balance.squarecard.home.checking

sealed class CancelCheckingOutput {
  object FinishedCancelChecking : CancelCheckingOutput()

  object BackFromCancelChecking : CancelCheckingOutput()
}
