package com.squareup.balance.savings.data

/** Possible results of the Savings Workflow. */
sealed class SavingsActivityResult {
  /**
   * Only Success carries accounts; Error and Exit hold no data.
   */
  data class Success(val accounts: List<SavingsAccount>) : SavingsActivityResult()
  object Error : SavingsActivityResult()
  object Exit : SavingsActivityResult()
}
