/*
 * Pairs RealPosLegalSection with ActivityScope as two public top-level KClass values.
 */
package anvil.hint.binding.com.squareup.help.legal

import com.squareup.dagger.ActivityScope
import com.squareup.help.legal.RealPosLegalSection
import kotlin.reflect.KClass

public val com_squareup_help_legal_RealPosLegalSection_reference: KClass<RealPosLegalSection> =
    RealPosLegalSection::class

/**
 * Its name has the same prefix as the reference above.
 */
public val com_squareup_help_legal_RealPosLegalSection_scope: KClass<ActivityScope> =
    ActivityScope::class
