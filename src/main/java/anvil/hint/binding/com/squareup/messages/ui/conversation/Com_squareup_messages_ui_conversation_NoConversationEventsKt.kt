/*
 * Holds NoConversationEvents and ActivityScope as a matched pair of public top-level class
 * references.
 */
package anvil.hint.binding.com.squareup.messages.ui.conversation

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.NoConversationEvents
import kotlin.reflect.KClass

public val com_squareup_messages_ui_conversation_NoConversationEvents_reference: KClass<NoConversationEvents> =
  NoConversationEvents::class

/**
 * The common name prefix is what links this scope constant to the NoConversationEvents reference
 * above.
 */
public val com_squareup_messages_ui_conversation_NoConversationEvents_scope: KClass<ActivityScope> =
  ActivityScope::class
