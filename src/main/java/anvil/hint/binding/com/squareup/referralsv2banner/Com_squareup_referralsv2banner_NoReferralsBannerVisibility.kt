/*
 * Exposes NoReferralsBannerVisibility and ActivityScope as class references, pairing the type with
 * the scope its binding belongs to.
 */
package anvil.hint.binding.com.squareup.referralsv2banner

import com.squareup.dagger.ActivityScope
import com.squareup.referralsv2banner.NoReferralsBannerVisibility
import kotlin.reflect.KClass

val com_squareup_referralsv2banner_NoReferralsBannerVisibility_reference: KClass<NoReferralsBannerVisibility> =
    NoReferralsBannerVisibility::class

/**
 * Kept alongside the reference value above so readers can match each type to its scope.
 */
val com_squareup_referralsv2banner_NoReferralsBannerVisibility_scope: KClass<ActivityScope> =
    ActivityScope::class
