package anvil.hint.binding.com.squareup.messages.ui.home

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.home.RealMessagesAppletWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
internal val `com_squareup_messages_ui_home_RealMessagesAppletWorkflow_reference`: KClass<RealMessagesAppletWorkflow> =
  RealMessagesAppletWorkflow::class

/**
 * Contributes RealMessagesAppletWorkflow to ActivityScope only; the suffix and prefix must stay
 * matched with the reference.
 */
public val `com_squareup_messages_ui_home_RealMessagesAppletWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
