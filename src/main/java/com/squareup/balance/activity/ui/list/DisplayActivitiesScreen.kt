/*
 * Models the activity list screen as a sealed rendering with two variants that carry the same
 * selected tab, sales-tab flag, child screen data, and back and tab-selection callbacks. Only V2
 * adds an explicit list of tabs and implements AndroidViewRendering, so it names its own view
 * factory; V1 declares none.
 */
package com.squareup.balance.activity.ui.list

import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.ui.list.displaying.DisplayActivitiesListChildScreen
import com.squareup.balance.activity.ui.list.market.DisplayActivitiesMarketViewFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.ui.AndroidViewRendering
import com.squareup.workflow1.ui.ViewFactory

internal sealed class DisplayActivitiesScreen : LayerRendering {
  abstract val tabSelected: BalanceActivityType
  abstract val enableSalesTab: Boolean
  abstract val childScreenData: DisplayActivitiesListChildScreen
  abstract val onBack: () -> Unit
  abstract val onTabSelected: (BalanceActivityType) -> Unit

  data class DisplayActivitiesScreenV1(
    override val tabSelected: BalanceActivityType,
    override val enableSalesTab: Boolean,
    override val childScreenData: DisplayActivitiesListChildScreen,
    override val onBack: () -> Unit,
    override val onTabSelected: (BalanceActivityType) -> Unit,
  ) : DisplayActivitiesScreen()

  data class DisplayActivitiesScreenV2(
    override val tabSelected: BalanceActivityType,
    override val enableSalesTab: Boolean,
    override val childScreenData: DisplayActivitiesListChildScreen,
    override val onBack: () -> Unit,
    override val onTabSelected: (BalanceActivityType) -> Unit,
    val tabs: List<UnifiedActivityTab>,
  ) : DisplayActivitiesScreen(), AndroidViewRendering<DisplayActivitiesScreenV2> {
    /**
     * The getter builds a new DisplayActivitiesMarketViewFactory on every read and returns its
     * factory, so no instance is held between reads.
     */
    override val viewFactory: ViewFactory<DisplayActivitiesScreenV2>
      get() = DisplayActivitiesMarketViewFactory().viewFactory
  }
}
