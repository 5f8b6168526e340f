/*
 * Parcelable states for displaying balance activity: a fetch that carries no data, or loaded
 * activity of a type with selected bundle ids.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.BalanceActivity
import com.squareup.balance.activity.data.BalanceActivityType
import kotlinx.parcelize.Parcelize

internal sealed class DisplayBalanceActivityState : Parcelable {

  @Parcelize
  object FetchingBalanceActivity : DisplayBalanceActivityState()

  @Parcelize
  data class ShowingBalanceActivities(
    val type: BalanceActivityType,
    val balanceActivity: BalanceActivity,
    val selectedBundleIds: List<String>
  ) : DisplayBalanceActivityState()

  /**
   * Holds the same fields as ShowingBalanceActivities, so the loaded activity and selection stay
   * available while more is fetched.
   */
  @Parcelize
  data class FetchingMoreBalanceActivities(
    val type: BalanceActivityType,
    val balanceActivity: BalanceActivity,
    val selectedBundleIds: List<String>
  ) : DisplayBalanceActivityState()
}
