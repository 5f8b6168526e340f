/*
 * Inputs to the confirm step: the instant deposit snapshot, the transfer amount, the activity
 * type, and an optional total fee.
 */
package com.squareup.balance.transferout.confirmtransfer

import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType

data class ConfirmTransferProps(
  val instantDepositSnapshot: InstantDepositRunner.Snapshot,
  val amount: Money,
  val balanceActivityType: BalanceActivityType,
  val feeTotalAmount: Money?
)
