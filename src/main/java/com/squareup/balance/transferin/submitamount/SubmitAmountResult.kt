/*
 * Lists the three fixed outcomes, returning, failing to add funds or succeeding, as singletons a
 * sealed when can match exhaustively.
 */
package com.squareup.balance.transferin.submitamount

internal sealed class SubmitAmountResult {
  object ReturnFromSubmitAmount : SubmitAmountResult()
  object FailedAddingFunds : SubmitAmountResult()
  object SucceededAddingFunds : SubmitAmountResult()
}
