package com.squareup.messages.ui.conversation

/**
 * Passes events about the open conversation, such as newly received utterances.
 */
interface ConversationEvents {

  /**
   * Event is sealed, so a when over its subclasses can be exhaustive.
   */
  sealed class Event {
    object LatestUtterancesReceived : Event()
  }

  fun notify(event: Event)
}
