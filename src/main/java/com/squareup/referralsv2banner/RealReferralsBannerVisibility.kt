/*
 * Decides whether the send-referrals banner shows by combining two feature flags with a stored
 * preference that records the user closing it. shouldShowBanner emits a fresh answer whenever
 * either flag or the preference changes. hideBanner writes that preference, which feeds back into
 * the same flow so that it emits false.
 */
package com.squareup.referralsv2banner

import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.experiments.ExperimentsClient
import com.squareup.experiments.variants.AbVariant
import com.squareup.referralsv2banner.experiments.ReferralsBannerExperiment
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.REFERRALS_V2
import com.squareup.settings.server.Features.Feature.SHOW_REFERRALS_V2_BANNER_IN_REPORTS
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.asFlow

/**
 * Returns whether or not we should show the Send Referrals banner.
 */
@ContributesBinding(ActivityScope::class)
class RealReferralsBannerVisibility @Inject constructor(
  private val features: Features,
  private val experimentsClient: ExperimentsClient,
  @HasClosedBanner private val hasClosedBanner: Preference<Boolean>,
) : ReferralsBannerVisibility {
  /**
   * Nothing is emitted until all three sources have produced a value. The result is true only when
   * V2 is on and the banner was not closed, and then only if the reports flag is on or the
   * merchant is in treatment. For example, V2 on, not closed, flag off and treatment gives true.
   * The experiment is queried only when the flag is false, because || short-circuits, and it is
   * not observed, so a variant change alone emits nothing.
   */
  override fun shouldShowBanner(): Flow<Boolean> =
    combine(
      isReferralsV2Enabled(),
      isReferralsV2BannerEnabled(),
      hasClosedBanner.asObservable().asFlow()
    ) { isReferralsV2Enabled, isReferralsV2BannerEnabled, hasClosedBanner ->
      isReferralsV2Enabled && !hasClosedBanner && (isReferralsV2BannerEnabled || inReferralsBannerExperiment())
    }

  private fun isReferralsV2Enabled(): Flow<Boolean> = features.enabled(REFERRALS_V2).asFlow()

  private fun isReferralsV2BannerEnabled(): Flow<Boolean> =
    features.enabled(SHOW_REFERRALS_V2_BANNER_IN_REPORTS).asFlow()

  /** Returns true if merchant is in the treatment group of the banner experiment. */
  private fun inReferralsBannerExperiment() =
    experimentsClient.getVariant(ReferralsBannerExperiment::class.java) == AbVariant.Treatment

  /**
   * Setting the preference to true makes its observable emit, so collectors of shouldShowBanner
   * receive false.
   */
  override fun hideBanner() {
    hasClosedBanner.set(true)
  }
}
