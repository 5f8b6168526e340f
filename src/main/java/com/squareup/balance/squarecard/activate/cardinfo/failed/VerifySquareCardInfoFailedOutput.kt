/*
 * The two outcomes a failed card-info verification screen reports to its parent.
 */
package com.squareup.balance.squarecard.activate.cardinfo.failed

sealed class VerifySquareCardInfoFailedOutput {
  object ConfirmedFailure : VerifySquareCardInfoFailedOutput()

  object BackFromFailure : VerifySquareCardInfoFailedOutput()
}
