/*
 * Holds the data for a Material TabLayout: tab items, the selected item, indicator color,
 * selection callback and view id. A TabsViewRef renders it.
 */
package com.squareup.mosaic.components

import android.content.Context
import com.google.android.material.tabs.TabLayout
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.ViewRef

public data class TabsUiModel<P>(
  override val params: P,
  val tabs: List<MarketTabItem>,
  val selectedTab: MarketTabItem = tabs.first(),
  var selectedTabColor: MarketColor? = null,
  var onTabSelected: (MarketTabItem) -> Unit = {},
  var tabLayoutId: Int? = null
) : StandardUiModel<TabLayout, P>() {
  override fun createViewRef(context: Context): ViewRef<*, *> = TabsViewRef<P>(context)
}
