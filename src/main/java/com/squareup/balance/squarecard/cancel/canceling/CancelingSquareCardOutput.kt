/*
 * Results of the canceling step: success carrying a bizbank flag, failure, or abort.
 */
package com.squareup.balance.squarecard.cancel.canceling

sealed class CancelingSquareCardOutput {
  data class CancelingSucceeded(val isBizbankEnabled: Boolean) : CancelingSquareCardOutput()
  object CancelingFailed : CancelingSquareCardOutput()
  object AbortCanceling : CancelingSquareCardOutput()
}
