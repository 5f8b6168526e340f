/*
 * Pairs RealReferralsBannerVisibility with ActivityScope through two top-level KClass constants
 * that point to the class and its scope.
 */
package anvil.hint.binding.com.squareup.referralsv2banner

import com.squareup.dagger.ActivityScope
import com.squareup.referralsv2banner.RealReferralsBannerVisibility
import kotlin.reflect.KClass

val com_squareup_referralsv2banner_RealReferralsBannerVisibility_reference: KClass<RealReferralsBannerVisibility> =
    RealReferralsBannerVisibility::class

/**
 * Only the class literal is held here, so reading this value creates no ActivityScope instance.
 */
val com_squareup_referralsv2banner_RealReferralsBannerVisibility_scope: KClass<ActivityScope> =
    ActivityScope::class
