package anvil.hint.binding.com.squareup.messages.ui.conversation.list

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.conversation.list.RealConversationListWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_conversation_list_RealConversationListWorkflow_reference`: KClass<RealConversationListWorkflow> =
  RealConversationListWorkflow::class

/**
 * Anvil matches this scope to the reference by the name prefix, so renaming either property breaks
 * the pairing.
 */
public val `com_squareup_messages_ui_conversation_list_RealConversationListWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
