package com.squareup.balance.asdefault.cancel

/**
 * Possible results of the cancel update.
 */
sealed class CancelStoredBalanceUpdatingOutput {
  /**
   * The cancel request succeeded.
   */
  object FinishedSuccessfully : CancelStoredBalanceUpdatingOutput()

  /**
   * The cancel request failed.
   */
  object FinishedWithError : CancelStoredBalanceUpdatingOutput()
}
