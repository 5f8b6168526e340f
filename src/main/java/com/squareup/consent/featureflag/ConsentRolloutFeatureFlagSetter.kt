package com.squareup.consent.featureflag

/**
 * Rollout values set here are merged with the server feature toggles.
 */
interface ConsentRolloutFeatureFlagSetter {
  /** To update feature flag value with the latest value. */
  fun updateFeatureFlag(newValue: ConsentRolloutFeatureFlags)
}
