/*
 * Publishes the notifier held by RealSaveSettingsNotifierProvider as the SaveSettingsNotifier
 * binding in the activity-scoped graph.
 */
package com.squareup.settingsv2.legacy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object SaveSettingsNotifierModule {
  @Provides
  fun provideSaveSettingsNotifier(saveSettingsNotifierProvider: RealSaveSettingsNotifierProvider)
    : SaveSettingsNotifier {
    return saveSettingsNotifierProvider.notifier
  }
}
