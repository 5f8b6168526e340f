/*
 * Serves SettingsClientActionRelay as a Dagger Factory. The instance method get resolves
 * RealSettingsClientActionRelayProvider from its Provider each time and routes it through the
 * static helper, which returns the provider's relay.
 */
package com.squareup.settingsv2.legacy

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SettingsClientActionRelayModule_ProvideSettingsClientActionRelayFactory(
  private val settingsClientActionRelayProvider: Provider<RealSettingsClientActionRelayProvider>
) : Factory<SettingsClientActionRelay> {
  override public fun `get`(): SettingsClientActionRelay =
      provideSettingsClientActionRelay(settingsClientActionRelayProvider.get())

  public companion object {
    // JvmStatic makes create callable from Java as a static method on the factory class.
    @JvmStatic
    public
        fun create(settingsClientActionRelayProvider: Provider<RealSettingsClientActionRelayProvider>):
        SettingsClientActionRelayModule_ProvideSettingsClientActionRelayFactory =
        SettingsClientActionRelayModule_ProvideSettingsClientActionRelayFactory(settingsClientActionRelayProvider)

    // Throws NullPointerException with the message below if the module returns null.
    @JvmStatic
    public
        fun provideSettingsClientActionRelay(settingsClientActionRelayProvider: RealSettingsClientActionRelayProvider):
        SettingsClientActionRelay =
        Preconditions.checkNotNull(SettingsClientActionRelayModule.provideSettingsClientActionRelay(settingsClientActionRelayProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
