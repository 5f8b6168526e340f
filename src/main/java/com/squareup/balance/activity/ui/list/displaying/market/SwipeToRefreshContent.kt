/*
 * Configures the swipe-to-refresh wrapper around the activity list. The screen supplies the
 * indicator state and the refresh callback, and the child is a blueprint that
 * ActivityListBlueprint builds from the success result.
 */
package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreenV2
import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivityResult
import com.squareup.mosaic.components.SwipeToRefreshUiModel
import com.squareup.ui.blueprint.mosaic.MosaicUpdateContext
import com.squareup.ui.blueprint.mosaic.blueprint

internal fun SwipeToRefreshContent(
  screen: DisplayActivitiesListChildScreenV2,
  factory: DisplayActivitiesListChildMarketViewFactory,
  result: UiBalanceActivityResult.Success
): SwipeToRefreshUiModel<MosaicUpdateContext.MosaicItemParams>.() -> Unit =  Unit@{
  id =  R.id.unified_activity_tab_swipe_refresh
  // Mirrors the screen, so the indicator stays visible for as long as the screen reports
  // isRefreshing true.
  refreshing =  screen.isRefreshing
  onRefresh =  screen.onRefresh
  // The list content is built once per configuration call and then applied inside the blueprint
  // receiver.
  val content = ActivityListBlueprint(factory, result, screen)
  blueprint { content(this) }
}
