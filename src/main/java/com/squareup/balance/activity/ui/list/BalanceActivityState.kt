/*
 * Models which of three views the balance activity flow is in, as a Parcelable sealed hierarchy,
 * so the current state can be saved and restored. Every state carries the activity type and an
 * optional saved recycler Parcelable, so both carry over from one state to the next. With
 * Parcelize, every constructor property, including UnifiedActivityData, must itself be parcelable.
 */
package com.squareup.balance.activity.ui.list

import android.os.Parcelable
import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.data.UnifiedActivityData
import kotlinx.parcelize.Parcelize

sealed class BalanceActivityState : Parcelable {
  /**
   * Null when no recycler state was captured. Only DisplayingBalanceActivity defaults it to null;
   * the other states must be given a value.
   */
  abstract val recyclerSavedInstance: Parcelable?
  abstract val type: BalanceActivityType

  /**
   * Activity list is being displayed.
   */
  @Parcelize
  data class DisplayingBalanceActivity(
    override val type: BalanceActivityType,
    override val recyclerSavedInstance: Parcelable? = null
  ) : BalanceActivityState()

  /**
   * A single activity's details are being displayed.
   */
  @Parcelize
  data class DisplayingBalanceDetails(
    override val type: BalanceActivityType,
    override val recyclerSavedInstance: Parcelable?,
    val activity: UnifiedActivityData
  ) : BalanceActivityState()

  /**
   * Transfer reports are being displayed.
   */
  @Parcelize
  data class DisplayingTransferReports(
    override val type: BalanceActivityType,
    override val recyclerSavedInstance: Parcelable?
  ) : BalanceActivityState()
}
