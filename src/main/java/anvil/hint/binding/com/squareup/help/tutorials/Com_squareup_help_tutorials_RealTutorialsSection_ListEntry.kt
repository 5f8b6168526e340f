/*
 * Pairs the nested RealTutorialsSection.ListEntry class with ActivityScope through two values
 * whose names share one prefix and end in _reference and _scope.
 */
package anvil.hint.binding.com.squareup.help.tutorials

import com.squareup.dagger.ActivityScope
import com.squareup.help.tutorials.RealTutorialsSection
import kotlin.reflect.KClass

public val com_squareup_help_tutorials_RealTutorialsSection_ListEntry_reference: KClass<RealTutorialsSection.ListEntry> = RealTutorialsSection.ListEntry::class

public val com_squareup_help_tutorials_RealTutorialsSection_ListEntry_scope: KClass<ActivityScope> = ActivityScope::class
