/*
 * Turns a per-frame state update into an Rx mapping function, so operators chain through map.
 */
package com.squareup.messagebar.v2

import io.reactivex.functions.Function

/**
 * Base class for MessageBar event operators.
 */
abstract class MessageBarEventOperator: Function<MessageBarProcessFrame, MessageBarProcessFrame> {

  abstract fun onFrameUpdate(frame: MessageBarProcessFrame): MessageBarState?

  override fun apply(frame: MessageBarProcessFrame): MessageBarProcessFrame {
    val updatedState = onFrameUpdate(frame)
    // A null update passes the frame through unchanged; otherwise only its state is replaced.
    return updatedState?.let { frame.copy(state = updatedState) } ?: frame
  }

}
