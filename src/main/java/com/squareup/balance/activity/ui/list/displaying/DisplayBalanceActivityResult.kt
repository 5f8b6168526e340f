/*
 * Outcomes of the activity list: an activity was tapped, or transfer reports should open. Each
 * case carries the recycler's saved state, which may be null.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.UnifiedActivityData

internal sealed class DisplayBalanceActivityResult {
  abstract val recyclerSavedInstance: Parcelable?

  data class ActivityWasTapped(
    val activity: UnifiedActivityData,
    override val recyclerSavedInstance: Parcelable?
  ) : DisplayBalanceActivityResult()

  data class NavigateToTransferReports(
    override val recyclerSavedInstance: Parcelable?
  ) : DisplayBalanceActivityResult()
}
