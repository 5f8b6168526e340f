package com.squareup.balance.transferin.debitcard

import android.os.Parcelable
import com.squareup.protos.common.Money
import kotlinx.android.parcel.Parcelize

/** The current internal navigation state of adding money with a debit card. */
@Parcelize
internal sealed class AddMoneyDebitCardState : Parcelable {

  @Parcelize
  object HandlingLinkedCard : AddMoneyDebitCardState()

  /**
   * Parcelable so the amount and instrument token survive a saved-state restore during submission.
   */
  @Parcelize
  data class SubmittingAmount(
    val amount: Money,
    val instrumentToken: String
  ) : AddMoneyDebitCardState()
}
