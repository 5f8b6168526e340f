/*
 * Models building a transfer as one of two states that share a nullable amount, balance activity
 * type and fee total; the warning state adds dialog text, a call to action and an instant payout
 * flag.
 */
package com.squareup.balance.transferout.buildtransfer

import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.ui.model.resources.TextModel

sealed class BuildTransferState {
  abstract val amount: Money?
  abstract val balanceActivityType: BalanceActivityType?
  abstract val feeTotalAmount: Money?

  data class BuildingTransfer(
    override val amount: Money?,
    override val balanceActivityType: BalanceActivityType?,
    override val feeTotalAmount: Money?
  ) : BuildTransferState()

  data class ShowingWarning(
    override val amount: Money?,
    override val balanceActivityType: BalanceActivityType?,
    override val feeTotalAmount: Money?,
    val title: TextModel<String>,
    val message: TextModel<String>,
    val callToAction: CallToAction,
    val instantPayoutIntent: Boolean
  ) : BuildTransferState() {
    // NONE yields an OK-only dialog; other values add a cancel button.
    enum class CallToAction {
      NONE, LINK_BANK_ACCOUNT, LINK_DEBIT_CARD
    }
  }
}
