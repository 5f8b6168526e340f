/*
 * Implements Factory for SettingsActionBarConfig. Each get asks the injected Provider for
 * RealSettingsActionBarConfigProvider and passes it to the static helper below, which reads its
 * actionBarConfig through the module.
 */
package com.squareup.settingsv2.legacy

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SettingsActionBarConfigModule_ProvideSettingsActionBarConfigFactory(
  private val actionBarConfigProvider: Provider<RealSettingsActionBarConfigProvider>
) : Factory<SettingsActionBarConfig> {
  override public fun `get`(): SettingsActionBarConfig =
      provideSettingsActionBarConfig(actionBarConfigProvider.get())

  public companion object {
    @JvmStatic
    public
        fun create(actionBarConfigProvider: Provider<RealSettingsActionBarConfigProvider>):
        SettingsActionBarConfigModule_ProvideSettingsActionBarConfigFactory =
        SettingsActionBarConfigModule_ProvideSettingsActionBarConfigFactory(actionBarConfigProvider)

    // A null result from the module method throws NullPointerException with the given message
    // instead of reaching the injector, since the binding is non-nullable.
    @JvmStatic
    public
        fun provideSettingsActionBarConfig(actionBarConfigProvider:
        RealSettingsActionBarConfigProvider): SettingsActionBarConfig =
        Preconditions.checkNotNull(SettingsActionBarConfigModule.provideSettingsActionBarConfig(actionBarConfigProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
