package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext

/**
 * Simple tabs row where one tab can be in the "selected" state.
 *
 * [tabLayoutId] is an optional id for the tabs layout; it is null by default.
 */
fun <P> UiModelContext<P>.marketTabs(
  tabs: List<MarketTabItem>,
  selectedTab: MarketTabItem,
  tabLayoutId: Int? = null,
  block: TabsUiModel<P>.() -> Unit = {}
) {
  // This local shadows the tabs parameter.
  val tabs = TabsUiModel(
      createParams(),
      tabs = tabs,
      selectedTab = selectedTab,
      tabLayoutId = tabLayoutId
  )
  // block runs before add, so the added model already carries its changes.
  tabs.block()
  add(tabs)
}
