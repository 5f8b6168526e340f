package com.squareup.consent.featureflag

/**
 * The aggregated rollout feature flags for Consent. Note that this is a feature flag model from rollout-Feature flags.
 */
data class ConsentRolloutFeatureFlags(
  val shouldInitializeConsent: Boolean,
  val shouldEnableConsentHandling: Boolean
)
