/*
 * Pairs a class reference to RealConversationViewBuilder with the ActivityScope class as two
 * public constants.
 */
package anvil.hint.binding.com.squareup.messages.ui.conversation

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.RealConversationViewBuilder
import kotlin.reflect.KClass

public val com_squareup_messages_ui_conversation_RealConversationViewBuilder_reference: KClass<RealConversationViewBuilder> =
  RealConversationViewBuilder::class

/**
 * This scope constant shares its prefix with the builder reference above, which marks the two as
 * one pair.
 */
public val com_squareup_messages_ui_conversation_RealConversationViewBuilder_scope: KClass<ActivityScope> =
  ActivityScope::class
