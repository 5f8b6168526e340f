/*
 * Pairs RealSetupGuideSection with ActivityScope as two public top-level KClass values.
 */
package anvil.hint.binding.com.squareup.help.setupguide

import com.squareup.dagger.ActivityScope
import com.squareup.help.setupguide.RealSetupGuideSection
import kotlin.reflect.KClass

public val com_squareup_help_setupguide_RealSetupGuideSection_reference: KClass<RealSetupGuideSection> =
    RealSetupGuideSection::class

/**
 * Its name matches the reference's prefix and differs only in the _scope suffix.
 */
public val com_squareup_help_setupguide_RealSetupGuideSection_scope: KClass<ActivityScope> =
    ActivityScope::class
