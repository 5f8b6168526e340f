package com.squareup.ui.market.ui.mosaic.modals

import android.graphics.Rect
import android.view.View

/**
 * Where a popover points: the view it is anchored to, given by the UI that shows that view. A
 * popover without an anchor is centred.
 */
class AnchorReceiver {
  /** The view the popover is anchored to, or null. */
  var anchor: View? = null
    private set

  /** Anchors the popover to [view]. */
  fun receive(view: View?) {
    anchor = view
  }

  /** The anchor's bounds in window coordinates, or null where it has none or isn't laid out. */
  fun anchorBoundsInWindow(): Rect? {
    val view = anchor ?: return null
    if (!view.isLaidOut) return null
    val location = IntArray(2)
    view.getLocationInWindow(location)
    return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
  }
}
