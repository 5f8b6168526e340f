/*
 * Holds the list screen's result, refresh flag, saved scroll state and user-action callbacks as
 * fixed values, adding nothing beyond the shared contract.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.UnifiedActivityData

/**
 * As a data class, equality compares the callback lambdas by reference, so a new rendering built
 * with fresh lambdas never equals the previous one.
 */
internal data class DisplayActivitiesListChildScreenV1(
  override val balanceActivityResult: UiBalanceActivityResult,
  override val isRefreshing: Boolean,
  override val recyclerSavedInstance: Parcelable?,
  override val onActivitySelected: (
    UnifiedActivityData,
    Parcelable?
  ) -> Unit,
  override val onLoadMore: () -> Unit,
  override val onRetry: () -> Unit,
  override val onRefresh: () -> Unit,
  override val onOpenTransferReports: (Parcelable?) -> Unit
) : DisplayActivitiesListChildScreen()
