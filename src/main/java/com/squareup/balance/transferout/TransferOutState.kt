/*
 * Parcelable stages of a transfer-out: a draft with a possibly null amount and type, a
 * confirmation, and a submission carrying an idempotence key.
 */
package com.squareup.balance.transferout

import android.os.Parcelable
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import kotlinx.parcelize.Parcelize

sealed class TransferOutState : Parcelable {
  @Parcelize data class BuildingTransfer(
    val amount: Money?,
    val balanceActivityType: BalanceActivityType?,
    val feeTotalAmount: Money?
  ) : TransferOutState()

  /**
   * Amount and type are non-null here; only the fee may be absent.
   */
  @Parcelize data class ConfirmingTransfer(
    val amount: Money,
    val balanceActivityType: BalanceActivityType,
    val feeTotalAmount: Money?
  ) : TransferOutState()

  @Parcelize data class Transferring(
    val idempotenceKey: String,
    val amount: Money,
    val balanceActivityType: BalanceActivityType
  ) : TransferOutState()
}
