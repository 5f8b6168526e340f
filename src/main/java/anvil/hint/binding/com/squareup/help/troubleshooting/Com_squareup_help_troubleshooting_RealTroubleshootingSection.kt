/*
 * Pairs RealTroubleshootingSection with ActivityScope through two top-level values that Anvil
 * finds in this package when it merges contributed bindings.
 */
package anvil.hint.binding.com.squareup.help.troubleshooting

import com.squareup.dagger.ActivityScope
import com.squareup.help.troubleshooting.RealTroubleshootingSection
import kotlin.reflect.KClass

public val com_squareup_help_troubleshooting_RealTroubleshootingSection_reference: KClass<RealTroubleshootingSection> = RealTroubleshootingSection::class

/**
 * Names the component scope that receives the binding for the class above.
 */
public val com_squareup_help_troubleshooting_RealTroubleshootingSection_scope: KClass<ActivityScope> = ActivityScope::class
