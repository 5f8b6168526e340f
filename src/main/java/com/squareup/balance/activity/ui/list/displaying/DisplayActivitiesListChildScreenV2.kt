/*
 * Carries the list screen's state and callbacks plus a merchant image helper, and binds itself to
 * an Android view by building a market view factory from that helper.
 */
package com.squareup.balance.activity.ui.list.displaying

import android.os.Parcelable
import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.ui.common.MerchantImageHelper
import com.squareup.balance.activity.ui.list.displaying.market.DisplayActivitiesListChildMarketViewFactory
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

/**
 * Implementing AndroidViewRendering lets this rendering name its own view factory instead of
 * relying on one registered elsewhere.
 */
internal data class DisplayActivitiesListChildScreenV2(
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
  override val onOpenTransferReports: (Parcelable?) -> Unit,
  val merchantImageHelper: MerchantImageHelper,
) : DisplayActivitiesListChildScreen(), AndroidViewRendering<DisplayActivitiesListChildScreenV2> {
  /**
   * Created at construction from the helper passed in; as a body property it is excluded from the
   * data class's equals, hashCode and copy parameters.
   */
  override val viewFactory: ViewFactory<DisplayActivitiesListChildScreenV2> =
    DisplayActivitiesListChildMarketViewFactory(merchantImageHelper).viewFactory
}
