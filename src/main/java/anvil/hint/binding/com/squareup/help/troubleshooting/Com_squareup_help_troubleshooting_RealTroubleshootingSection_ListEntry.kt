/*
 * Records the nested RealTroubleshootingSection.ListEntry class, not its outer class, alongside
 * ActivityScope so Anvil can merge its contributed binding.
 */
package anvil.hint.binding.com.squareup.help.troubleshooting

import com.squareup.dagger.ActivityScope
import com.squareup.help.troubleshooting.RealTroubleshootingSection
import kotlin.reflect.KClass

/**
 * The reference points at the nested class itself.
 */
public val com_squareup_help_troubleshooting_RealTroubleshootingSection_ListEntry_reference: KClass<RealTroubleshootingSection.ListEntry> = RealTroubleshootingSection.ListEntry::class

public val com_squareup_help_troubleshooting_RealTroubleshootingSection_ListEntry_scope: KClass<ActivityScope> = ActivityScope::class
