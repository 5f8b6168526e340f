/*
 * Pairs the ParentComponent type nested in ConversationScope with ActivityScope, matching the
 * pattern of the MessagesAppletScope pair.
 */
package anvil.hint.merge.com.squareup.messages.ui.conversation.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.legacy.ConversationScope
import kotlin.reflect.KClass

/**
 * Holds the nested ParentComponent class, not ConversationScope, so any lookup keyed on this name
 * gets the inner type.
 */
public val com_squareup_messages_ui_conversation_legacy_ConversationScope_ParentComponent_reference:
    KClass<ConversationScope.ParentComponent> = ConversationScope.ParentComponent::class

public val com_squareup_messages_ui_conversation_legacy_ConversationScope_ParentComponent_scope:
    KClass<ActivityScope> = ActivityScope::class
