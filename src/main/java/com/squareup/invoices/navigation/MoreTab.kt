/*
 * A frame layout for the More bottom tab: it inflates a layout holding the badge view, adds a
 * navigation item labelled More with the more icon selector, and passes badges on to setBadgeText.
 */
package com.squareup.invoices.navigation

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.squareup.applet.Applet
import com.squareup.invoicesapp.navigation.R
import com.squareup.util.Views

class MoreTab(
  context: Context,
  attrs: AttributeSet
) : FrameLayout(context, attrs) {

  private val badgeView: BottomTabBadgeView
  private val tabItem: BottomTabNavigationItem

  init {
    inflate(context, R.layout.more_bottom_tab, this)

    badgeView = Views.findById(this, R.id.badge_view)
    tabItem = BottomTabNavigationItem(context, 3)
    tabItem.setTextAndIcon(
      resources.getString(com.squareup.common.invoices.R.string.more),
      R.drawable.more_icon_selector
    )
    // Index 0 puts the tab item before the inflated children, so they are drawn over it.
    addView(tabItem, 0)
  }

  internal fun getTabItem() = tabItem

  fun setBadge(badge: Applet.Badge) {
    setBadgeText(badgeView, badge)
  }
}
