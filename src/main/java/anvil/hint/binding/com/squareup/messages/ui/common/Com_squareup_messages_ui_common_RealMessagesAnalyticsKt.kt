/*
 * Exposes a class reference to RealMessagesAnalytics together with the ActivityScope class.
 */
package anvil.hint.binding.com.squareup.messages.ui.common

import com.squareup.dagger.ActivityScope
import com.squareup.messages.ui.common.RealMessagesAnalytics
import kotlin.reflect.KClass

/**
 * The constant's name is the fully qualified class name, with underscores in place of dots, plus a
 * reference suffix.
 */
public val com_squareup_messages_ui_common_RealMessagesAnalytics_reference: KClass<RealMessagesAnalytics> =
  RealMessagesAnalytics::class

public val com_squareup_messages_ui_common_RealMessagesAnalytics_scope: KClass<ActivityScope> =
  ActivityScope::class
