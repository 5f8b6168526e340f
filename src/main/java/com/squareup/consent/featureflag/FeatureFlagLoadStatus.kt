/*
 * The loading states of consent feature flags, held by ConsentFeatureFlagsLoadStatus.
 */
package com.squareup.consent.featureflag

enum class FeatureFlagLoadStatus {
  Loading, Loaded, FailedToLoad
}
