/*
 * Logs a BannerRequested analytics event built from a snapshot of the current state: the consent
 * initialization status, the latest consent location and consent flags, and the two consent
 * feature flags. Each call reads every value at that moment, so the event shows the state at
 * request time.
 */
package com.squareup.consent.internalanalytics

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.consent.ConsentDataInitializer
import com.squareup.consent.InitializationStatus
import com.squareup.consent.LatestConsentData
import com.squareup.consent.featureflag.ConsentFeatureFlags
import com.squareup.dagger.AppScope
import javax.inject.Inject

@ContributesBinding(AppScope::class)
internal class RealConsentRequestsAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val consentInitializationStatus: ConsentDataInitializer,
  private val latestConsentData: LatestConsentData,
  private val consentFeatureFlags: ConsentFeatureFlags
) : ConsentRequestsAnalytics {

  override fun recordBannerStatusRequested(reason: ConsentBannerRequestReason) {
    // Any status other than Success is logged as templates not loaded.
    val initializationSuccess = when (consentInitializationStatus.initializationStatus.value) {
      InitializationStatus.Success -> true
      else -> false
    }

    // A null location leaves both country and state null in the event.
    val consentLocation = latestConsentData.consentLocation.value

    val requested = BannerRequested(
      reason = reason,
      templatesLoaded = initializationSuccess,
      consentLocationCountry = consentLocation?.countryCode,
      consentLocationState = consentLocation?.regionCode,
      isSubjectToConsentHandling = latestConsentData.isSubjectToConsentHandling.value,
      shouldShowBanner = latestConsentData.shouldShowConsentBanner.value,
      shouldInitializeFeatureFlag = consentFeatureFlags.shouldInitializeConsentLibrary.value,
      shouldEnableFunctionalityFeatureFlag = consentFeatureFlags.shouldEnableConsentHandlingFeatures
        .value
    )

    analytics.logEvent(requested)
  }
}
