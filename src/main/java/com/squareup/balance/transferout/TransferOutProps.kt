/*
 * Inputs the transfer-out flow starts from: current deposit and bank account data plus a
 * partial-or-full choice.
 */
package com.squareup.balance.transferout

import com.squareup.banklinking.BankAccountSettings
import com.squareup.instantdeposit.InstantDepositRunner

data class TransferOutProps(
  val instantDepositSnapshot: InstantDepositRunner.Snapshot,
  val bankSettingsState: BankAccountSettings.State,
  val transferType: TransferType
) {
  enum class TransferType {
    PARTIAL,

    FULL
  }
}
