package com.squareup.balance.asdefault.cancel

/**
 * How cancelling the stored balance ended: left without cancelling, cancelled, or failed.
 */
sealed class CancelStoredBalanceOutput {
  object Exit : CancelStoredBalanceOutput()

  object FinishSuccessfully : CancelStoredBalanceOutput()

  object FinishWithError : CancelStoredBalanceOutput()
}
