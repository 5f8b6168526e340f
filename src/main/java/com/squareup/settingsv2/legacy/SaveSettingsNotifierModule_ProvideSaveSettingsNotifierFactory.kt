/*
 * Backs the SaveSettingsNotifier binding with a Factory. On every call, get fetches
 * RealSaveSettingsNotifierProvider from its Provider and returns that object's notifier through
 * the module.
 */
package com.squareup.settingsv2.legacy

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class SaveSettingsNotifierModule_ProvideSaveSettingsNotifierFactory(
  private val saveSettingsNotifierProvider: Provider<RealSaveSettingsNotifierProvider>
) : Factory<SaveSettingsNotifier> {
  override public fun `get`(): SaveSettingsNotifier =
      provideSaveSettingsNotifier(saveSettingsNotifierProvider.get())

  public companion object {
    // JvmStatic lets Java callers invoke create as a static method on the factory class.
    @JvmStatic
    public fun create(saveSettingsNotifierProvider: Provider<RealSaveSettingsNotifierProvider>):
        SaveSettingsNotifierModule_ProvideSaveSettingsNotifierFactory =
        SaveSettingsNotifierModule_ProvideSaveSettingsNotifierFactory(saveSettingsNotifierProvider)

    // Delegates to SaveSettingsNotifierModule and throws NullPointerException with this message if
    // the result is null, because the provides method is not declared nullable.
    @JvmStatic
    public fun provideSaveSettingsNotifier(saveSettingsNotifierProvider:
        RealSaveSettingsNotifierProvider): SaveSettingsNotifier =
        Preconditions.checkNotNull(SaveSettingsNotifierModule.provideSaveSettingsNotifier(saveSettingsNotifierProvider),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
