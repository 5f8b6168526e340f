/*
 * Supplies SettingsBackHandler to Dagger. On each call, get resolves
 * RealSettingsBackHandlerProvider from the Provider, and the static helper then returns its
 * wrapper via SettingsBackHandlerModule.
 */
package com.squareup.settingsv2.legacy

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SettingsBackHandlerModule_ProvideSettingsBackHandlerFactory(
  private val settingsBackHandlerProvider: Provider<RealSettingsBackHandlerProvider>
) : Factory<SettingsBackHandler> {
  override public fun `get`(): SettingsBackHandler =
      provideSettingsBackHandler(settingsBackHandlerProvider.get())

  public companion object {
    @JvmStatic
    public
        fun create(settingsBackHandlerProvider: Provider<RealSettingsBackHandlerProvider>):
        SettingsBackHandlerModule_ProvideSettingsBackHandlerFactory =
        SettingsBackHandlerModule_ProvideSettingsBackHandlerFactory(settingsBackHandlerProvider)

    // Guards the module's return value with a null check. A null throws NullPointerException
    // carrying the message below, since nullable results are not allowed here.
    @JvmStatic
    public
        fun provideSettingsBackHandler(settingsBackHandlerProvider: RealSettingsBackHandlerProvider):
        SettingsBackHandler =
        Preconditions.checkNotNull(SettingsBackHandlerModule.provideSettingsBackHandler(settingsBackHandlerProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
