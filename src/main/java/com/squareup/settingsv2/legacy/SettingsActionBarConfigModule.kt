/*
 * Publishes the actionBarConfig held by RealSettingsActionBarConfigProvider as the
 * SettingsActionBarConfig binding, contributed to the activity-scoped graph.
 */
package com.squareup.settingsv2.legacy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object SettingsActionBarConfigModule {
  @Provides
  fun provideSettingsActionBarConfig(
    actionBarConfigProvider: RealSettingsActionBarConfigProvider,
  ): SettingsActionBarConfig {
    return actionBarConfigProvider.actionBarConfig
  }
}
