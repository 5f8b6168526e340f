/*
 * Publishes a KClass for RealReferralsBannerWorkflow and a KClass for ActivityScope, pairing that
 * workflow with its scope.
 */
package anvil.hint.binding.com.squareup.referralsv2banner

import com.squareup.dagger.ActivityScope
import com.squareup.referralsv2banner.RealReferralsBannerWorkflow
import kotlin.reflect.KClass

val com_squareup_referralsv2banner_RealReferralsBannerWorkflow_reference: KClass<RealReferralsBannerWorkflow> =
    RealReferralsBannerWorkflow::class

/**
 * The scope is named by type alone; the value carries no other configuration.
 */
val com_squareup_referralsv2banner_RealReferralsBannerWorkflow_scope: KClass<ActivityScope> =
    ActivityScope::class
