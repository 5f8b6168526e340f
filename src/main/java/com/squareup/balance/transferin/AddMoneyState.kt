/*
 * Parcelable states of the add money flow, one singleton object per step, so the current step can
 * be written to a Parcel.
 */
package com.squareup.balance.transferin

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize sealed class AddMoneyState : Parcelable {

  /**
   * Current state of [AddMoneyWorkflow].
   */

  @Parcelize object ShowingEntryScreen : AddMoneyState()

  @Parcelize object GoingThroughDebitCardFlow : AddMoneyState()

  @Parcelize object GoingThroughCheckDepositFlow : AddMoneyState()

  @Parcelize object ShowOverLimitWarning : AddMoneyState()
}
