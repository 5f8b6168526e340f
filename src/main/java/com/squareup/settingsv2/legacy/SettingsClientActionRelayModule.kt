/*
 * Makes SettingsClientActionRelay injectable in activity scope by returning the relay property of
 * RealSettingsClientActionRelayProvider, which is what actually gets injected into this method.
 */
package com.squareup.settingsv2.legacy

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(ActivityScope::class)
object SettingsClientActionRelayModule {
  @Provides
  fun provideSettingsClientActionRelay(
    settingsClientActionRelayProvider: RealSettingsClientActionRelayProvider,
  ): SettingsClientActionRelay {
    return settingsClientActionRelayProvider.relay
  }
}
