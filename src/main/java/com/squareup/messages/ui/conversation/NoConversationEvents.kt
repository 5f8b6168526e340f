/*
 * Activity-scoped ConversationEvents binding whose notify ignores every event, so callers can
 * report events with no listener attached.
 */
package com.squareup.messages.ui.conversation

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope

@ContributesBinding(ActivityScope::class)
object NoConversationEvents : ConversationEvents {
  override fun notify(event: ConversationEvents.Event) {
    // no-op
  }
}
