package com.squareup.balance.savings.refresh

import com.squareup.balance.savings.data.SavingsAccount

/**
 * Returns the result of the refresh operation when polling for changes in the Savings accounts.
 */
sealed class RefreshSavingsResult {

  data class Success(val accounts: List<SavingsAccount>) : RefreshSavingsResult()
  /**
   * Error carries no detail, so callers cannot tell why the refresh failed.
   */
  object Error : RefreshSavingsResult()
}
