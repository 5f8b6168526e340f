/*
 * Models three outcomes of loading savings: nothing yet, a failure, or retrieved accounts.
 */
package com.squareup.balance.savings

import com.squareup.balance.savings.data.SavingsAccount

sealed class SavingsState {
  object NoData : SavingsState()
  object ErrorRetrievingData : SavingsState()
  data class RetrievedData(val accounts: List<SavingsAccount>) : SavingsState()
}
