/*
 * Binds the bottom tab bar to its runner's screen data. On attach it finds the three tab
 * containers, the More tab and the plus button, then subscribes to screenData until detach. Tab
 * item views are created only on the first emission after attach; every emission updates
 * visibility, enabled state, accessibility, selection and the More badge. Clicks on tabs, More and
 * plus are debounced and forwarded to the runner, and detach removes the created tab views so the
 * next attach rebuilds them.
 */
package com.squareup.invoices.navigation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.invoicesapp.navigation.R
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import javax.inject.Inject

class BottomTabNavigationCoordinator @Inject constructor(
  private val scopeRunner: BottomTabNavigationRunner
) : Coordinator() {
  private lateinit var tabContainer1: FrameLayout
  private lateinit var tabContainer2: FrameLayout
  private lateinit var tabContainer3: FrameLayout
  private lateinit var moreTab: MoreTab
  private lateinit var plusButton: ImageView
  /**
   * Tab views created during this attach; empty means addViews has not run yet.
   */
  private val bottomTabViews = ArrayList<BottomTabNavigationItem>()

  override fun attach(view: View) {
    super.attach(view)
    bindViews(view)

    scopeRunner.screenData()
        .subscribe { data ->
          if (data.bottomTabNavigationItems.size != NAVIGATION_ITEMS_SIZE) {
            // Rejects any item count other than three, since addViews indexes items 0 to 2
            // directly.
            throw IllegalStateException("Must specify exactly $NAVIGATION_ITEMS_SIZE applets to display") // ktlint-disable max-line-length
          }

          view.visibility = if (data.visible) View.VISIBLE else View.GONE
          view.isEnabled = data.enabled
          // When disabled, the bar and its children are hidden from accessibility services.
          view.importantForAccessibility =
            if (data.enabled)
              View.IMPORTANT_FOR_ACCESSIBILITY_YES
            else
              View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS

          // Tabs are built only once per attach, so later emissions reuse the first emission's
          // items and ignore changes to their text or icons.
          if (bottomTabViews.isEmpty()) {
            addViews(view, data.bottomTabNavigationItems)
          }
          // Selection is reapplied on every emission, after the views exist.
          setSelectedApplet(data.selectedAppletIndex)
          moreTab.setBadge(data.moreBadge)
        }
        .disposeOnDetach(view)

    plusButton.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        scopeRunner.onPlusClicked()
      }
    })

    moreTab.getTabItem().setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View?) {
        scopeRunner.onMoreClicked()
      }
    })
  }

  override fun detach(view: View) {
    super.detach(view)
    // Removing and clearing the views lets the isEmpty check rebuild fresh tabs on the next
    // attach.
    bottomTabViews.forEach { (it.parent as? ViewGroup)?.removeView(it) }
    bottomTabViews.clear()
  }

  private fun setSelectedApplet(selectedAppletIndex: Int) {
    bottomTabViews.forEach {
      it.isSelected = (it.tabId == selectedAppletIndex)
    }
    // Index 3 selects More; for example, index 1 selects the tab whose tabId is 1 and deselects
    // More.
    moreTab.getTabItem().isSelected = (selectedAppletIndex == MORE_APPLET_INDEX)
  }

  private fun addViews(view: View, bottomTabItems: List<BottomTabNavigationItemData>) {
    tabContainer1.addView(createTabContent(view.context, bottomTabItems[0]))
    tabContainer2.addView(createTabContent(view.context, bottomTabItems[1]))
    tabContainer3.addView(createTabContent(view.context, bottomTabItems[2]))
  }

  private fun createTabContent(
    context: Context,
    bottomTabItemData: BottomTabNavigationItemData
  ): BottomTabNavigationItem {
    val tabView = BottomTabNavigationItem(context, bottomTabItemData.appletIndex)

    tabView.setTextAndIcon(bottomTabItemData.iconName, bottomTabItemData.tabDrawable)
    // The click reports the item's appletIndex, not its position in the list.
    tabView.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        scopeRunner.onTabClicked(bottomTabItemData.appletIndex)
      }
    })
    bottomTabViews.add(tabView)
    return tabView
  }

  private fun bindViews(view: View) {
    tabContainer1 = Views.findById(view, R.id.tabContainer1)
    tabContainer2 = Views.findById(view, R.id.tabContainer2)
    tabContainer3 = Views.findById(view, R.id.tabContainer3)
    moreTab = Views.findById(view, R.id.more_button)
    plusButton = Views.findById(view, R.id.plus_button)
  }

  companion object {
    // Number of tab items the bottom bar must show.
    private const val NAVIGATION_ITEMS_SIZE = 3

    /**
     * Selected index that highlights the More tab instead of any of the three tabs.
     */
    const val MORE_APPLET_INDEX = 3
  }
}
