/*
 * Publishes RealConversationWorkflow next to ActivityScope as two class references whose names
 * share a prefix.
 */
package anvil.hint.binding.com.squareup.messages.ui.conversation

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.RealConversationWorkflow
import kotlin.reflect.KClass

public val com_squareup_messages_ui_conversation_RealConversationWorkflow_reference: KClass<RealConversationWorkflow> =
  RealConversationWorkflow::class

/**
 * The scope half of the pair; renaming either constant's prefix would separate it from its
 * partner.
 */
public val com_squareup_messages_ui_conversation_RealConversationWorkflow_scope: KClass<ActivityScope> =
  ActivityScope::class
