/*
 * Badge view for bottom tabs that keeps the parent's badge behavior but swaps in the bottom-nav
 * background for each priority.
 */
package com.squareup.invoices.navigation

import android.content.Context
import android.util.AttributeSet
import com.squareup.invoicesapp.navigation.R
import com.squareup.widgets.MarinBadgeView

class BottomTabBadgeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : MarinBadgeView(context, attrs, defStyleAttr) {
  /**
   * Background is set after the superclass call, so this drawable is the one applied last.
   */
  override fun showBadge(badgeText: CharSequence) {
    super.showBadge(badgeText)
    setBackgroundResource(R.drawable.bottom_nav_badge_background)
  }

  override fun showHighPriorityBadge(badgeText: CharSequence?) {
    super.showHighPriorityBadge(badgeText)
    setBackgroundResource(R.drawable.bottom_nav_badge_background_high)
  }

  override fun showFatalPriorityBadge() {
    super.showFatalPriorityBadge()
    setBackgroundResource(R.drawable.bottom_nav_badge_background_fatal)
  }
}
