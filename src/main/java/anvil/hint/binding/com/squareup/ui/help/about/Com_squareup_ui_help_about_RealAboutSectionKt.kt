package anvil.hint.binding.com.squareup.ui.help.about

import com.squareup.dagger.ActivityScope
import com.squareup.ui.help.about.RealAboutSection
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealAboutSection]
 */
public val com_squareup_ui_help_about_RealAboutSection_reference: KClass<RealAboutSection> =
    RealAboutSection::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealAboutSection]
 */
public val com_squareup_ui_help_about_RealAboutSection_scope: KClass<ActivityScope> =
    ActivityScope::class
