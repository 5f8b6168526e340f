/*
 * Sets a block from the message of the last SESSION event in the frame, returning null when no
 * SESSION event exists or its message is null.
 */
package com.squareup.messagebar.v2.operators

import com.squareup.features.connected.peripheral.monitoring.EventCategory
import com.squareup.messagebar.v2.MessageBarEventOperator
import com.squareup.messagebar.v2.MessageBarProcessFrame
import com.squareup.messagebar.v2.MessageBarState
import com.squareup.messagebar.v2.MessageBarTextBlock

object SetBusinessName : MessageBarEventOperator() {
  override fun onFrameUpdate(frame: MessageBarProcessFrame): MessageBarState? {
    val businessName = frame.events.lastOrNull { it.category == EventCategory.SESSION }?.message
    return businessName?.let {
      frame.state.copy(
        MessageBarTextBlock(icon = null, text = businessName, category = EventCategory.SESSION)
      )
    }
  }
}
