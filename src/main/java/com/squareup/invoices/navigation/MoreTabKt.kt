/*
 * Shows an applet badge on a bottom-tab badge view: a visible badge is styled by priority as a
 * counted, high or fatal badge, and any other badge hides the view.
 */
@file:JvmName("MoreTabKt")

package com.squareup.invoices.navigation

import com.squareup.applet.Applet
import com.squareup.applet.AppletsBadgeCounter

fun setBadgeText(badgeView: BottomTabBadgeView, badge: Applet.Badge) {
  if (badge is Applet.Badge.Visible) {
    when (badge.priority) {
      Applet.Badge.Priority.NORMAL -> {
        val text = AppletsBadgeCounter.getBadgeText(badge.count)
        badgeView.showBadge(text)
      }
      Applet.Badge.Priority.HIGH -> badgeView.showHighPriorityBadge(null)
      Applet.Badge.Priority.FATAL -> badgeView.showFatalPriorityBadge()
      else -> { /* no-op */ }
    }
  } else {
    badgeView.hideBadge()
  }
}
