package anvil.hint.binding.com.squareup.ui.help

import com.squareup.dagger.ActivityScope
import com.squareup.ui.help.NoMessagingController
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [NoMessagingController]
 */
public val com_squareup_ui_help_NoMessagingController_reference: KClass<NoMessagingController> =
    NoMessagingController::class

/**
 * anvil-hint-binding-scope contributed at
 *   [NoMessagingController]
 */
public val com_squareup_ui_help_NoMessagingController_scope: KClass<ActivityScope> =
    ActivityScope::class
