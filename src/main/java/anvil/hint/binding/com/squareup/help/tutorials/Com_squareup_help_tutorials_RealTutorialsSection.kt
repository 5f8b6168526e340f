/*
 * Publishes RealTutorialsSection with ActivityScope as paired top-level values that Anvil reads
 * from this package when assembling bindings.
 */
package anvil.hint.binding.com.squareup.help.tutorials

import com.squareup.dagger.ActivityScope
import com.squareup.help.tutorials.RealTutorialsSection
import kotlin.reflect.KClass

public val com_squareup_help_tutorials_RealTutorialsSection_reference: KClass<RealTutorialsSection> = RealTutorialsSection::class

public val com_squareup_help_tutorials_RealTutorialsSection_scope: KClass<ActivityScope> = ActivityScope::class
