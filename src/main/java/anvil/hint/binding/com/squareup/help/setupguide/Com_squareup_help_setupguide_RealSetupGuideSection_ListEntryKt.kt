/*
 * Pairs the nested type RealSetupGuideSection.ListEntry with ActivityScope as two public top-level
 * KClass values.
 */
package anvil.hint.binding.com.squareup.help.setupguide

import com.squareup.dagger.ActivityScope
import com.squareup.help.setupguide.RealSetupGuideSection
import kotlin.reflect.KClass

public val com_squareup_help_setupguide_RealSetupGuideSection_ListEntry_reference:
    KClass<RealSetupGuideSection.ListEntry> = RealSetupGuideSection.ListEntry::class

/**
 * The shared prefix pairs this scope with the reference above.
 */
public val com_squareup_help_setupguide_RealSetupGuideSection_ListEntry_scope:
    KClass<ActivityScope> = ActivityScope::class
