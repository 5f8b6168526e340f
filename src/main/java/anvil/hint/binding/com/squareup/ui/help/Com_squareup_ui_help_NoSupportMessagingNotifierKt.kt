package anvil.hint.binding.com.squareup.ui.help

import com.squareup.dagger.ActivityScope
import com.squareup.ui.help.NoSupportMessagingNotifier
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [NoSupportMessagingNotifier]
 */
public val com_squareup_ui_help_NoSupportMessagingNotifier_reference: KClass<NoSupportMessagingNotifier> =
    NoSupportMessagingNotifier::class

/**
 * anvil-hint-binding-scope contributed at
 *   [NoSupportMessagingNotifier]
 */
public val com_squareup_ui_help_NoSupportMessagingNotifier_scope: KClass<ActivityScope> =
    ActivityScope::class
