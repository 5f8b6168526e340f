/*
 * Exposes each enabled, known keypad button of a Padlock as a virtual accessibility view hosted by
 * the parent View. Keys become virtual ids through toVirtualViewId, and ids turn back into keys
 * through toKey. Listing and hit-testing skip UNKNOWN and disabled buttons, while describing and
 * clicking look the button up in keypadConfig by id. A click runs the button's own click at its
 * center, then invalidates the node and sends a clicked event so services refresh.
 */
package com.squareup.padlock

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.ACTION_CLICK
import androidx.customview.widget.ExploreByTouchHelper
import timber.log.Timber

/**
 * A Padlock instance's accessibility representation. Padlock isn't a View,
 * so the View the Padlock is attached to provides its virtual views.
 */
internal open class PadlockAccessibilityDelegate(
  parent: View,
  private val keypadConfig: Map<Padlock.Key, Padlock.ButtonInfo>
) : ExploreByTouchHelper(parent) {

  /**
   * Ids are reported in keypadConfig's iteration order.
   */
  override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
    for ((key, button) in keypadConfig) {
      if (key == Padlock.Key.UNKNOWN || !button.isEnabled) continue

      virtualViewIds.add(key.toVirtualViewId())
    }
  }

  /**
   * Returns the first enabled, known key whose button contains the point, so overlapping buttons
   * resolve by map order; with no hit, INVALID_ID lets the host view handle the touch.
   */
  override fun getVirtualViewAt(x: Float, y: Float): Int {
    for ((key, button) in keypadConfig) {
      if (key == Padlock.Key.UNKNOWN || !button.isEnabled) continue

      if (button.contains(x, y)) return key.toVirtualViewId()
    }

    return INVALID_ID
  }

  override fun onPopulateEventForVirtualView(
    virtualViewId: Int,
    event: AccessibilityEvent
  ) {
    // An id with no mapped button only logs an error and leaves the event without a description.
    findButtonInfoForVirtualView(virtualViewId)?.apply {
      event.contentDescription = description
    } ?: Timber.tag("PadlockAccessibilityDelegate")
      .e("No button found corresponding to virtualViewId: $virtualViewId")
  }

  override fun onPopulateNodeForVirtualView(
    virtualViewId: Int,
    node: AccessibilityNodeInfoCompat
  ) {
    findButtonInfoForVirtualView(virtualViewId)?.apply {
      node.contentDescription = description
      node.setBoundsInParent(location)
      // onPerformActionForVirtualView handles only this action; any other action returns false
      // there.
      node.addAction(ACTION_CLICK)
    } ?: Timber.tag("PadlockAccessibilityDelegate")
      .e("No button found corresponding to virtualViewId: $virtualViewId")
  }

  override fun onPerformActionForVirtualView(
    virtualViewId: Int,
    action: Int,
    bundle: Bundle?
  ): Boolean =
    when (action) {
      ACTION_CLICK -> {
        val buttonInfo = findButtonInfoForVirtualView(virtualViewId)

        if (buttonInfo == null) {
          Timber.tag("PadlockAccessibilityDelegate")
            .e("ACTION_CLICK delivered to unmapped virtualViewId: $virtualViewId")
          false
        } else {
          // Click the button at its center, as a tap would.
          buttonInfo.click(buttonInfo.centerX(), buttonInfo.centerY())
          // Invalidating before the clicked event lets the refreshed node state accompany it.
          invalidateVirtualView(virtualViewId)
          sendEventForVirtualView(virtualViewId, AccessibilityEvent.TYPE_VIEW_CLICKED)
          true
        }
      }

      else -> false
    }

  /**
   * Returns null when the id's key has no entry in keypadConfig.
   */
  private fun findButtonInfoForVirtualView(virtualViewId: Int): Padlock.ButtonInfo? =
    keypadConfig[virtualViewId.toKey()]
}
