/*
 * Pairs RealReferralsSection with ActivityScope as two public top-level KClass values.
 */
package anvil.hint.binding.com.squareup.help.referrals

import com.squareup.dagger.ActivityScope
import com.squareup.help.referrals.RealReferralsSection
import kotlin.reflect.KClass

public val com_squareup_help_referrals_RealReferralsSection_reference: KClass<RealReferralsSection> =
    RealReferralsSection::class

/**
 * The shared name prefix pairs this scope with the reference above.
 */
public val com_squareup_help_referrals_RealReferralsSection_scope: KClass<ActivityScope> =
    ActivityScope::class
