/*
 * Records NoopReferralsBannerWorkflow together with ActivityScope as two top-level KClass values
 * in the binding hint package.
 */
package anvil.hint.binding.com.squareup.referralsv2banner

import com.squareup.dagger.ActivityScope
import com.squareup.referralsv2banner.NoopReferralsBannerWorkflow
import kotlin.reflect.KClass

/**
 * Both values share one name prefix, which ties this reference to the scope value below.
 */
val com_squareup_referralsv2banner_NoopReferralsBannerWorkflow_reference: KClass<NoopReferralsBannerWorkflow> =
    NoopReferralsBannerWorkflow::class

val com_squareup_referralsv2banner_NoopReferralsBannerWorkflow_scope: KClass<ActivityScope> =
    ActivityScope::class
