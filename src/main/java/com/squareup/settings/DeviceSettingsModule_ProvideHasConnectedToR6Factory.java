/*
 * Yields the "r6-has-connected" Boolean preference, false until written: get() fetches
 * RxSharedPreferences from its provider and passes it to the static
 * DeviceSettingsModule.provideHasConnectedToR6, whose result is checked for null.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideHasConnectedToR6Factory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideHasConnectedToR6Factory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideHasConnectedToR6(preferencesProvider.get());
  }

  /**
   * Wiring entry point; only stores the provider, so no preferences are read until get() runs.
   */
  public static DeviceSettingsModule_ProvideHasConnectedToR6Factory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideHasConnectedToR6Factory(preferencesProvider);
  }

  public static Preference<Boolean> provideHasConnectedToR6(RxSharedPreferences preferences) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideHasConnectedToR6(preferences));
  }
}
