/*
 * Lists what the balance overview reports to its parent: five section selections, plus Exit.
 */
package com.squareup.ui.balance

sealed class BalanceOverviewOutput {
  object SelectSavings : BalanceOverviewOutput()

  object SelectCapitalFlexLoan : BalanceOverviewOutput()

  object SelectManageSquareCard : BalanceOverviewOutput()

  object SelectDisputes : BalanceOverviewOutput()

  object SelectUnifiedActivity : BalanceOverviewOutput()

  object Exit : BalanceOverviewOutput()
}
