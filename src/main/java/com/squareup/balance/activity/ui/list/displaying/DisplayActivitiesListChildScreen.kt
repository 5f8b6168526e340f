package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.workflow.pos.legacy.LayerRendering

internal sealed class DisplayActivitiesListChildScreen : LayerRendering {
  abstract val balanceActivityResult: UiBalanceActivityResult
  abstract val isRefreshing: Boolean

  /**
   * Maintains the scroll state of the Recycler View
   */
  abstract val recyclerSavedInstance: Parcelable?

  /**
   * Action taken on activity in list selection
   *
   * Args:
   *  activity: (UnifiedActivityData)
   *  recyclerSavedInstance: (Parcelable) recyclerSavedInstance at state change instance
   */
  abstract val onActivitySelected: (
    UnifiedActivityData,
    Parcelable?
  ) -> Unit
  abstract val onLoadMore: () -> Unit
  abstract val onRetry: () -> Unit
  abstract val onRefresh: () -> Unit
  /**
   * Receives the list's saved scroll state at the moment of the tap, as onActivitySelected does,
   * so the caller can hold on to that position.
   */
  abstract val onOpenTransferReports: (Parcelable?) -> Unit
}
