/*
 * Provides the root-container configuration once per logged-in scope, putting off every feature
 * and preference read until the first getter call. From then on all three getters read one eager
 * snapshot, so the values stay consistent with each other for the rest of the scope, even if the
 * features or preference change later.
 */
package com.squareup.rootcontainer

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.settings.server.Features
import com.squareup.upgrade.preference.NewExperienceLocalPreference
import javax.inject.Inject

/**
 * Serves the same API as [EagerRootContainerConfiguration], but lazily.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealRootContainerConfiguration @Inject constructor(
  private val features: Features,
  private val newExperienceLocalPreference: NewExperienceLocalPreference
) : RootContainerConfiguration {

  /**
   * Kotlin's default lazy is synchronized, so concurrent first reads build only one snapshot.
   */
  private val values by lazy {
    EagerRootContainerConfiguration(features, newExperienceLocalPreference)
  }

  override val isAppRefreshEnabled: Boolean
    get() = values.isAppRefreshEnabled

  override val isSettingsV2Enabled: Boolean
    get() = values.isSettingsV2Enabled

  override val comparisonKey: String
    get() = values.comparisonKey
}
