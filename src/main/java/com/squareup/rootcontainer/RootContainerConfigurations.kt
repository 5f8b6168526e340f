/*
 * Computes the root-container settings from feature flags and the local new-experience preference.
 */
package com.squareup.rootcontainer

import com.squareup.settings.server.Features
import com.squareup.upgrade.preference.NewExperienceLocalPreference

internal fun Features.isAppRefreshEnabled(
  newExperienceLocalPreference: NewExperienceLocalPreference
) = when {
  // The local preference wins only when the beta toggle is allowed and the preference is set; e.g.
  // toggle allowed but preference unset falls back to USE_APP_REFRESH.
  isEnabled(Features.Feature.CAN_SHOW_APP_REFRESH_BETA_TOGGLE)
      && newExperienceLocalPreference.isSet() -> newExperienceLocalPreference.optedInToNewExperience()
  else -> isEnabled(Features.Feature.USE_APP_REFRESH)
}

internal fun Features.isSettingsV2Enabled() = isEnabled(Features.Feature.SETTINGS_V2)

/**
 * Gives e.g. "RootContainerConfiguration(refreshed=true, settingsV2=false)", so the key differs
 * whenever either value differs.
 */
internal fun comparisonKey(
  features: Features,
  newExperienceLocalPreference: NewExperienceLocalPreference
) = "RootContainerConfiguration(" +
    "refreshed=${features.isAppRefreshEnabled(newExperienceLocalPreference)}, " +
    "settingsV2=${features.isSettingsV2Enabled()})"
