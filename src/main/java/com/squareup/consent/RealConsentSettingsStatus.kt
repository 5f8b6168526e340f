/*
 * Publishes whether the consent settings entry should be shown. It does this by combining the
 * consent feature flag with whether the user is subject to consent handling, and it is true only
 * while both are true.
 */
package com.squareup.consent

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.dagger.ActivityScope
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@ContributesBinding(ActivityScope::class)
class RealConsentSettingsStatus @Inject constructor(
  latestConsentData: LatestConsentData,
  consentFeatureFlags: ConsentFeatureFlags
) : ConsentSettingsStatus {
  /**
   * combine emits nothing until both flows have produced a value. distinctUntilChanged then drops
   * repeats, so if the flag re-emits true while the subject stays true, collectors see nothing
   * new.
   */
  override val shouldShowConsentSettings: Flow<Boolean> =
      combine(
          consentFeatureFlags.shouldEnableConsentHandlingFeatures,
          latestConsentData.isSubjectToConsentHandling
      ) { shouldEnableFeatures, isSubjectToConsentHandling ->
        shouldEnableFeatures && isSubjectToConsentHandling
      }
          .distinctUntilChanged()
}
