package anvil.hint.binding.com.squareup.ui.help.about

import com.squareup.dagger.ActivityScope
import com.squareup.ui.help.about.RealAboutSection
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealAboutSection.ListEntry]
 */
public val com_squareup_ui_help_about_RealAboutSection_ListEntry_reference: KClass<RealAboutSection.ListEntry> =
    RealAboutSection.ListEntry::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealAboutSection.ListEntry]
 */
public val com_squareup_ui_help_about_RealAboutSection_ListEntry_scope: KClass<ActivityScope> =
    ActivityScope::class
