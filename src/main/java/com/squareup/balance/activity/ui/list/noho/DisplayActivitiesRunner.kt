/*
 * Binds a balance activities rendering to a layout holding a tab bar, an action bar and a nested
 * child container. Each showRendering call detaches the previous tab listener, selects the tab for
 * the rendering's type, shows or hides the sales tab, then attaches a fresh listener that reports
 * selections as BalanceActivityType through the rendering's callback. The action bar keeps its
 * title and shows a back arrow only outside master-detail layouts. Factory ties
 * DisplayActivitiesScreenV1 to this layout and runner.
 */
package com.squareup.balance.activity.ui.list.noho

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.squareup.balance.activity.data.BalanceActivityType
import com.squareup.balance.activity.data.BalanceActivityType.ALL
import com.squareup.balance.activity.data.BalanceActivityType.CARD_SPEND
import com.squareup.balance.activity.data.BalanceActivityType.PAYMENT_PROCESSING
import com.squareup.balance.activity.data.BalanceActivityType.TRANSFERS
import com.squareup.balance.activity.impl.R
import com.squareup.balance.activity.ui.list.DisplayActivitiesScreen
import com.squareup.balance.activity.ui.list.DisplayActivitiesScreen.DisplayActivitiesScreenV1
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoActionBar.Config.Builder
import com.squareup.noho.UpIcon.BACK_ARROW
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.getScreenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.WorkflowViewStub

/**
 * LayoutRunner that displays the balance activities screen.
 */
internal class DisplayActivitiesRunner private constructor(private val view: View) :
  LayoutRunner<DisplayActivitiesScreenV1> {

  private val tabLayout: TabLayout = view.findViewById(R.id.balance_activity_tab_layout)
  private val actionBar: NohoActionBar = NohoActionBar.findIn(view)
  private val childContainer: WorkflowViewStub =
    view.findViewById(R.id.balance_activities_child_container)
  private var tabListener: TabSelectedListener? = null
  /**
   * Computed once at construction, so the view's screen size is not checked again on later
   * renderings.
   */
  private val showBackButton = !view.getScreenSize().isMasterDetail()

  init {
    actionBar.config = Builder()
      .setTitle(ResourceString(R.string.balance_activity_action_bar_title))
      .build()
  }

  override fun showRendering(
    rendering: DisplayActivitiesScreenV1,
    viewEnvironment: ViewEnvironment
  ) {
    // The old listener must be detached before the programmatic select below; otherwise that
    // select could call the previous rendering's onTabSelected.
    tabListener?.let { tabLayout.removeOnTabSelectedListener(it) }

    // A type missing from typesToTabs falls back to the All tab at position 0.
    val selectedTabPosition = typesToTabs[rendering.tabSelected] ?: POSITION_ALL
    tabLayout.getTabAt(selectedTabPosition)?.select()

    if (rendering.enableSalesTab) {
      tabLayout.getTabAt(POSITION_SALES)?.view?.visibility = View.VISIBLE
    } else {
      // GONE hides only the tab's view; the tab stays at index 1, so the Card Spend and Transfers
      // positions do not shift.
      tabLayout.getTabAt(POSITION_SALES)?.view?.visibility = View.GONE
    }

    // The new listener is stored so the next showRendering call can remove it before re-selecting.
    tabLayout.addOnTabSelectedListener(
      TabSelectedListener(rendering.onTabSelected, tabsToTypes).also { tabListener = it }
    )

    view.setBackHandler(rendering.onBack)
    updateActionBar(rendering)

    childContainer.update(rendering.childScreenData, viewEnvironment)
  }

  private fun updateActionBar(rendering: DisplayActivitiesScreen) {
    actionBar.apply {
      // buildUpon keeps the title set in init and only swaps the up-button setting.
      config = config.buildUpon().apply {
        if (showBackButton) {
          setUpButton(BACK_ARROW) { rendering.onBack() }
        } else {
          hideUpButton()
        }
      }.build()
    }
  }

  private class TabSelectedListener(
    val onTabSelected: (BalanceActivityType) -> Unit,
    val tabSelections: Map<Int, BalanceActivityType>
  ) : OnTabSelectedListener {
    /**
     * Reselecting the current tab is ignored, so tapping it again never calls onTabSelected.
     */
    override fun onTabReselected(tab: Tab?) = Unit

    override fun onTabUnselected(tab: Tab) = Unit

    override fun onTabSelected(tab: Tab) {
      // A position with no entry, such as a fifth tab at index 4, is reported as TRANSFERS.
      val tabSelection: BalanceActivityType = tabSelections[tab.position] ?: TRANSFERS
      onTabSelected(tabSelection)
    }
  }

  /**
   * Inflates balance_activities_layout and builds a DisplayActivitiesRunner over it through
   * LayoutRunnerCoordinator.
   */
  object Factory : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    DisplayActivitiesScreenV1::class.asLegacyScreenKey(),
    R.layout.balance_activities_layout,
    ScreenHint(),
    InflaterDelegate.Real,
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::DisplayActivitiesRunner, viewEnvironment)
    }
  )

  private companion object {
    /** Items to align [BalanceActivityType] with tabs in the [TabLayout][R.id.balance_activity_tab_layout]  */
    const val POSITION_ALL: Int = 0
    const val POSITION_SALES: Int = 1
    const val POSITION_CARD_SPEND: Int = 2
    // These indexes must match the tab order in the layout, because getTabAt and tab.position are
    // read against them directly.
    const val POSITION_TRANSFERS: Int = 3

    /** Maps tabs to [BalanceActivityType]  */
    val tabsToTypes = mapOf(
      POSITION_ALL to ALL,
      POSITION_SALES to PAYMENT_PROCESSING,
      POSITION_CARD_SPEND to CARD_SPEND,
      POSITION_TRANSFERS to TRANSFERS
    )

    /** Maps [BalanceActivityType] to tab using the inverse of [tabsToTypes]  */
    val typesToTabs = tabsToTypes.entries.associateBy({ it.value }) { it.key }
  }
}
