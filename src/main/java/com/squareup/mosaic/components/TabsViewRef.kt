/*
 * Builds and binds a Material TabLayout for a TabsUiModel. createView sets the fixed look once: a
 * tinted bottom border, a bottom-aligned content-width indicator, scrollable mode and no ripple.
 * Each doBind re-registers the selection listener and rebuilds every tab when the tab list
 * changes. When the selected item changes, it restyles each custom tab view and selects the
 * matching tab.
 */
package com.squareup.mosaic.components

import android.content.Context
import android.view.Gravity
import com.google.android.material.tabs.TabLayout
import com.squareup.mosaic.noho.R
import com.squareup.ui.market.core.graphics.MarketColor
import com.squareup.ui.market.core.theme.MarketStylesheet
import com.squareup.ui.market.core.theme.stylesheet
import com.squareup.ui.market.ui.extensions.toFixedColorModel
import com.squareup.ui.model.resources.FourDimenModel
import com.squareup.ui.model.resources.dp
import com.squareup.ui.model.resources.setPadding
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.simple
import com.squareup.ui.mosaic.core.tinted
import com.squareup.ui.mosaic.core.ViewRef
import kotlin.sequences.Sequence
import kotlin.sequences.emptySequence

/** ViewRef which binds the [TabsUiModel]. */
internal class TabsViewRef<P>(context: Context) : StandardViewRef<TabsUiModel<P>, TabLayout>(context) {
  private val stylesheet: MarketStylesheet = context.stylesheet()

  override val children: Sequence<ViewRef<*, *>> = emptySequence()

  /**
   * Read from the stylesheet on each access, and used wherever the model gives no
   * selectedTabColor.
   */
  private val defaultSelectedColor: MarketColor
    get() = stylesheet.colors.text10

  override fun createView(
    context: Context,
    model: TabsUiModel<P>
  ): TabLayout {
    return TabLayout(context).apply {
      background = DrawableModels.drawable {
        tinted(stylesheet.colors.divider20.toFixedColorModel()) {
          simple(R.drawable.tabs_bottom_border_background)
        }
      }.toDrawable(context)
      setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_BOTTOM)
      isTabIndicatorFullWidth = false
      tabMode = TabLayout.MODE_SCROLLABLE
      tabRippleColor = null
    }
  }

  override fun doBind(
    oldModel: TabsUiModel<P>?,
    newModel: TabsUiModel<P>,
  ) {
    super.doBind(oldModel, newModel)

    val tabsView: TabLayout = androidView

    newModel.tabLayoutId?.let { tabLayoutId -> tabsView.id = tabLayoutId }

    val tabs = newModel.tabs

    // Clearing first keeps one listener on the view, and the new listener captures newModel so
    // callbacks reach the latest model.
    tabsView.clearOnTabSelectedListeners()
    tabsView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
      override fun onTabSelected(tab: TabLayout.Tab) {
        // The tab position indexes the model list, so the view's tabs must stay in list order.
        newModel.onTabSelected(tabs[tab.position])
      }

      override fun onTabUnselected(tab: TabLayout.Tab) {}

      override fun onTabReselected(tab: TabLayout.Tab) {}
    })

    // On the first bind oldModel is null, so tabs are always built. After that they are rebuilt
    // only when the list differs by equality.
    if (oldModel?.tabs != tabs) {
      tabsView.setSelectedTabIndicatorColor(
        newModel.selectedTabColor?.argb ?: defaultSelectedColor.argb
      )
      tabsView.removeAllTabs()

      tabs.forEachIndexed { index, tab: MarketTabItem ->
        val tabPosition = index
        // Matched by identifier, so the selected item need not be the same instance as the list
        // entry.
        val selected = tab.identifier == newModel.selectedTab.identifier
        val newTab = tabsView.newTab()

        newTab.view.apply {
          minimumWidth = 24.dp.toSize(context)
          gravity = Gravity.BOTTOM
          setPadding(
            FourDimenModel.of(
              if (tabPosition % 2 == 0) {
                0.dp
              } else {
                24.dp
              },
              8.dp
            )
          )
        }

        newTab.customView = TabWithPillLayout(
          context = tabsView.context,
          titleTextModel = tab.text,
          tabPill = tab.tabPill,
          stylesheet = stylesheet,
          selectedTabColor = newModel.selectedTabColor ?: defaultSelectedColor,
          initWithTabSelected = selected
        )

        tabsView.addTab(newTab, selected)
      }
    }

    if (oldModel?.selectedTab != newModel.selectedTab) {

      // indexOf uses equality. If the item is absent the result is -1, so every tab is styled
      // unselected and none is selected.
      val selectTabIndex = tabs.indexOf(newModel.selectedTab)
      for (index in newModel.tabs.indices) {
        val tab = tabsView.getTabAt(index)
        val selected = (index == selectTabIndex)

        (tab?.customView as? TabWithPillLayout)?.apply {
          setTabTextAppearance(selected)
          setTabPillAppearance(selected)
        }

        // Skipping a tab that is already selected avoids a redundant selection.
        if (selected && tab?.isSelected == false) {
          tabsView.selectTab(tab)
        }
      }
    }
  }
}
