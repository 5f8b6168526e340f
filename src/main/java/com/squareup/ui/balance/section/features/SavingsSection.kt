package com.squareup.ui.balance.section.features

import com.squareup.balance.applet.impl.R
import com.squareup.balance.savings.SavingsAccountsProvider
import com.squareup.balance.savings.SavingsState
import com.squareup.balance.savings.SavingsUtil
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Res
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class SavingsSection @Inject constructor(
  private val savingsAccountsProvider: SavingsAccountsProvider,
  private val savingsUtil: SavingsUtil,
  private val res: Res
) {

  /**
   * Returns the aggregate balance of the savings accounts, or the String resource
   * [R.string.savings_row_detail] when there are none, paired with whether any account exists.
   * Other [SavingsState]s give an empty text.
   */
  suspend fun getValueText(): Pair<String, Boolean> {
    val state = savingsAccountsProvider.fetchSavings()
    if (state is SavingsState.RetrievedData) {
      val accounts = state.accounts
      // An empty list still counts as retrieved data: it shows the row detail text, but the flag
      // stays false.
      return if (accounts.isEmpty()) {
        Pair(res.getString(R.string.savings_row_detail), false)
      } else {
        Pair(savingsUtil.calculateAggregateBalance(accounts).toString(), true)
      }
    }
    // Any other state gives empty text and false, the same flag as having no accounts.
    return Pair("", false)
  }
}
