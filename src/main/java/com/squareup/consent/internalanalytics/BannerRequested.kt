package com.squareup.consent.internalanalytics

import com.squareup.eventstream.v2.AppEvent

/**
 * Logged when the app requests whether the consent banner should be shown, together with the
 * consent state, location and feature-flag values at the time of the request.
 */
internal class BannerRequested(
  reason: ConsentBannerRequestReason,
  templatesLoaded: Boolean,
  consentLocationCountry: String?,
  consentLocationState: String?,
  isSubjectToConsentHandling: Boolean,
  shouldShowBanner: Boolean,
  shouldInitializeFeatureFlag: Boolean,
  shouldEnableFunctionalityFeatureFlag: Boolean
) : AppEvent(CATALOG_NAME) {

  companion object {
    /**
     * Every property name below starts with this catalog name.
     */
    private const val CATALOG_NAME = "android_consent_banner_requests"
  }

  /**
   * This logs the enum constant's name, so renaming a constant changes the recorded value.
   */
  val android_consent_banner_requests_reason: String = reason.name
  val android_consent_banner_requests_templates_loaded: Boolean = templatesLoaded
  /**
   * Null when no consent location is known. This also applies to the state field below.
   */
  val android_consent_banner_requests_consent_country: String? = consentLocationCountry
  val android_consent_banner_requests_consent_state: String? = consentLocationState
  val android_consent_banner_requests_subject_to_consent: Boolean =
    isSubjectToConsentHandling
  val android_consent_banner_requests_should_show_banner: Boolean =
    shouldShowBanner
  val android_consent_banner_requests_initialization_enabled: Boolean =
    shouldInitializeFeatureFlag
  val android_consent_banner_requests_functionality_enabled: Boolean =
    shouldEnableFunctionalityFeatureFlag
}
