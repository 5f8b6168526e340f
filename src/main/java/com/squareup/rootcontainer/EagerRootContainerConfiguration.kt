package com.squareup.rootcontainer

import com.squareup.settings.server.Features
import com.squareup.upgrade.preference.NewExperienceLocalPreference

/**
 * A _non-injected_ implementation of [RootContainerConfiguration] that eagerly computes values
 * for its three accessors (comparison key, [isAppRefreshEnabled], [isSettingsV2Enabled]);
 * these in turn are computed lazily on first access by [RealRootContainerConfiguration].
 */
internal class EagerRootContainerConfiguration(
  features: Features,
  newExperienceLocalPreference: NewExperienceLocalPreference
) : RootContainerConfiguration {
  /**
   * All three values are read once at construction, so later changes to features or the preference
   * are not reflected.
   */
  override val isAppRefreshEnabled: Boolean = features.isAppRefreshEnabled(newExperienceLocalPreference)
  override val isSettingsV2Enabled: Boolean = features.isSettingsV2Enabled()
  /**
   * Recomputes both flags, e.g. "RootContainerConfiguration(refreshed=true, settingsV2=false)".
   */
  override val comparisonKey: String = comparisonKey(features, newExperienceLocalPreference)
}
