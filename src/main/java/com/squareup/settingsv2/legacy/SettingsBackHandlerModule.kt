/*
 * Binds SettingsBackHandler to the wrapper property of RealSettingsBackHandlerProvider, so
 * activity-scoped injectors receive that object rather than the provider.
 */
package com.squareup.settingsv2.legacy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object SettingsBackHandlerModule {
  @Provides
  fun provideSettingsBackHandler(settingsBackHandlerProvider: RealSettingsBackHandlerProvider)
    : SettingsBackHandler {
    return settingsBackHandlerProvider.wrapper
  }
}
