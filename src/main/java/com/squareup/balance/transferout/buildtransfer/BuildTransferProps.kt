/*
 * Bundles the inputs for building a transfer: an instant-deposit snapshot, the bank account
 * settings state, and an amount, balance activity type and fee total, each of which may be null.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.banklinking.BankAccountSettings
import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType

data class BuildTransferProps(
  val instantDepositSnapshot: InstantDepositRunner.Snapshot,
  val bankSettingsState: BankAccountSettings.State,
  val amount: Money?,
  val balanceActivityType: BalanceActivityType?,
  val feeTotalAmount: Money?
)
