/*
 * Pairs the nested type RealPosLegalSection.ListEntry with ActivityScope as two KClass values.
 */
package anvil.hint.binding.com.squareup.help.legal

import com.squareup.dagger.ActivityScope
import com.squareup.help.legal.RealPosLegalSection
import kotlin.reflect.KClass

/**
 * The nesting dot appears as an underscore in the name.
 */
public val com_squareup_help_legal_RealPosLegalSection_ListEntry_reference:
    KClass<RealPosLegalSection.ListEntry> = RealPosLegalSection.ListEntry::class

public val com_squareup_help_legal_RealPosLegalSection_ListEntry_scope: KClass<ActivityScope> =
    ActivityScope::class
