package anvil.hint.binding.com.squareup.messages.ui.home

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.home.RealMessagesViewBuilder
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_messages_ui_home_RealMessagesViewBuilder_reference`: KClass<RealMessagesViewBuilder> =
  RealMessagesViewBuilder::class

/**
 * Read together with the reference above; RealMessagesViewBuilder is bound only where
 * ActivityScope components are merged.
 */
public val `com_squareup_messages_ui_home_RealMessagesViewBuilder_scope`: KClass<ActivityScope> =
  ActivityScope::class
