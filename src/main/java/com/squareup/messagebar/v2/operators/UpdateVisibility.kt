package com.squareup.messagebar.v2.operators

import com.squareup.messagebar.v2.MessageBarEventOperator
import com.squareup.messagebar.v2.MessageBarProcessFrame
import com.squareup.messagebar.v2.MessageBarState

/**
 * Updates the visibility state of the MessageBarState, based on whether the frame has any events.
 */
object UpdateVisibility : MessageBarEventOperator() {

  override fun onFrameUpdate(frame: MessageBarProcessFrame): MessageBarState {
    // Any event makes the bar visible, including READY events and categories that no other
    // operator displays.
    val hasValidMessages = frame.events.isNotEmpty()
    return frame.state.copy(isVisible = hasValidMessages)
  }
}
