package anvil.hint.binding.com.squareup.ui.help

import com.squareup.dagger.ActivityScope
import com.squareup.ui.help.RealHelpBadge
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealHelpBadge]
 */
public val com_squareup_ui_help_RealHelpBadge_reference: KClass<RealHelpBadge> =
    RealHelpBadge::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealHelpBadge]
 */
public val com_squareup_ui_help_RealHelpBadge_scope: KClass<ActivityScope> =
    ActivityScope::class
