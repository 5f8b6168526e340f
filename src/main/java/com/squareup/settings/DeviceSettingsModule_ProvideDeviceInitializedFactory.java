/*
 * Gives out the "device-settings-initialized" flag, false until written, by asking its provider
 * for the device RxSharedPreferences on each get() and delegating to
 * DeviceSettingsModule.provideDeviceInitialized through a null-checking static method.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceInitializedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDeviceInitializedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideDeviceInitialized(preferencesProvider.get());
  }

  /**
   * Only stores the provider; no preferences are fetched until get() is called.
   */
  public static DeviceSettingsModule_ProvideDeviceInitializedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDeviceInitializedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideDeviceInitialized(RxSharedPreferences preferences) {
    // A null from the module is rejected with NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceInitialized(preferences));
  }
}
