/*
 * Decides whether to prompt for consent by combining the consent feature flag with the latest
 * banner signal. The result is true only when both inputs are true.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.dagger.AppScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@ContributesBinding(AppScope::class)
class RealConsentBannerStatus @Inject constructor(
  consentDataProvider: LatestConsentData,
  consentFeatureFlags: ConsentFeatureFlags
) : ConsentBannerStatus {

  /**
   * combine emits nothing until each source has emitted once, then re-evaluates on each new value.
   * distinctUntilChanged drops repeats, so if the flag flips while the banner signal stays false,
   * false is emitted only once.
   */
  override val shouldPromptForConsent: Flow<Boolean> =
    consentFeatureFlags.shouldEnableConsentHandlingFeatures
      .combine(consentDataProvider.shouldShowConsentBanner) { enableConsentHandlingFeatures, showConsentBanner ->
        enableConsentHandlingFeatures && showConsentBanner
      }
        .distinctUntilChanged()
}
