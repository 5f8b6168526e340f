package com.squareup.messages.ui.conversation.data

import com.squareup.ui.model.resources.TextModel

/**
 * Either no timestamp at all, or both texts together.
 */
sealed class UtteranceTimestamp {
  /**
   * getTimestampFor never returns this; it always builds WithUtteranceTimestamp.
   */
  object NoUtteranceTimestamp : UtteranceTimestamp()

  data class WithUtteranceTimestamp(
    val timeSince: TextModel<CharSequence>,
    /**
     * Text describing how the utterance was communicated, either by text message, email,
     * facebook message, or within an appointment.
     */
    val contactMethodDescription: TextModel<CharSequence>
  ) : UtteranceTimestamp()
}
