/*
 * Holds one overflow row's title, its applet's position in the source list and its badge, and
 * turns that badge into the row's value text.
 */
package com.squareup.invoices.moreapplet

import com.squareup.applet.Applet
import com.squareup.applet.AppletsBadgeCounter
import com.squareup.util.Res

data class OverflowAppletRowData(
  val title: String,
  val appletIndex: Int,
  val badge: Applet.Badge
) {
  internal fun text(res: Res): CharSequence {
    // Hidden yields empty text; HIGH and FATAL show the badge's own text, while NORMAL formats its
    // count.
    return when (badge) {
      is Applet.Badge.Hidden -> ""
      is Applet.Badge.Visible -> when (badge.priority) {
        Applet.Badge.Priority.HIGH, Applet.Badge.Priority.FATAL -> badge.text
        Applet.Badge.Priority.NORMAL -> AppletsBadgeCounter.getBadgeRowValueText(res, badge.count)
      }
    }
  }
}
