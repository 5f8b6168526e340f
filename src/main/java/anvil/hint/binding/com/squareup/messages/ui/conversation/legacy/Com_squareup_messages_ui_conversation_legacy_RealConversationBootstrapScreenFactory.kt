package anvil.hint.binding.com.squareup.messages.ui.conversation.legacy

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.legacy.RealConversationBootstrapScreenFactory
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_conversation_legacy_RealConversationBootstrapScreenFactory_reference`: KClass<RealConversationBootstrapScreenFactory> =
  RealConversationBootstrapScreenFactory::class

/**
 * Pairs with the reference above through the shared name prefix; Anvil binds
 * RealConversationBootstrapScreenFactory only into components merged for ActivityScope.
 */
public val `com_squareup_messages_ui_conversation_legacy_RealConversationBootstrapScreenFactory_scope`: KClass<ActivityScope> =
  ActivityScope::class
