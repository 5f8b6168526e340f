/*
 * Possible results of the build-transfer step: cancel, a request to link a bank account or a debit
 * card, or a confirmed transfer with its amount, speed and optional fee.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType

sealed class BuildTransferOutput {
  object TransferCanceled : BuildTransferOutput()
  data class LinkBankAccount(val instantPayoutIntent: Boolean) : BuildTransferOutput()
  object LinkDebitCard : BuildTransferOutput()
  data class ConfirmTransfer(
    val amount: Money,
    val balanceActivityType: BalanceActivityType,
    val feeTotalAmount: Money?
  ) : BuildTransferOutput()
}
