/*
 * Pairs ReferralsBannerExperiment with AppScope, the scope the other experiment pair uses, as two
 * public top-level KClass values.
 */
package anvil.hint.multibinding.com.squareup.referralsv2banner.experiments

import com.squareup.dagger.AppScope
import com.squareup.referralsv2banner.experiments.ReferralsBannerExperiment
import kotlin.reflect.KClass

public val com_squareup_referralsv2banner_experiments_ReferralsBannerExperiment_reference:
    KClass<ReferralsBannerExperiment> = ReferralsBannerExperiment::class

public val com_squareup_referralsv2banner_experiments_ReferralsBannerExperiment_scope:
    KClass<AppScope> = AppScope::class
