/*
 * Groups the instant deposit snapshot, an optional balance status response and the bank settings
 * state into one data-class value.
 */
package com.squareup.ui.balance.header

import com.squareup.banklinking.BankAccountSettings
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.protos.deposits.GetBalanceStatusResponse

data class BalanceHeaderState(
  val instantDepositSnapshot: InstantDepositRunner.Snapshot,
  val balanceStatus: GetBalanceStatusResponse?,
  val bankSettingsState: BankAccountSettings.State,
)
