/*
 * Pairs the nested type RealReferralsSection.ListEntry with ActivityScope as two public KClass
 * values.
 */
package anvil.hint.binding.com.squareup.help.referrals

import com.squareup.dagger.ActivityScope
import com.squareup.help.referrals.RealReferralsSection
import kotlin.reflect.KClass

/**
 * The underscore before ListEntry stands for the nesting dot.
 */
public val com_squareup_help_referrals_RealReferralsSection_ListEntry_reference:
    KClass<RealReferralsSection.ListEntry> = RealReferralsSection.ListEntry::class

public val com_squareup_help_referrals_RealReferralsSection_ListEntry_scope: KClass<ActivityScope> =
    ActivityScope::class
