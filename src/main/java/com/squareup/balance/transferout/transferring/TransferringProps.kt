/*
 * Holds the inputs for one outgoing transfer: a key, the money amount, the activity type and an
 * instant deposit snapshot.
 */
package com.squareup.balance.transferout.transferring

import com.squareup.instantdeposit.InstantDepositRunner
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType

data class TransferringProps(
  val idempotenceKey: String,
  val amount: Money,
  val balanceActivityType: BalanceActivityType,
  val instantDepositSnapshot: InstantDepositRunner.Snapshot
)
