/*
 * Supplies the live "device-name" Preference that provideDeviceName later reads from. Each get()
 * fetches RxSharedPreferences from its provider and calls the static
 * DeviceSettingsModule.provideDeviceNameSetting, which looks up that key with the library's
 * default.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDeviceNameSettingFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDeviceNameSettingFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    // Each call asks the provider again; the Preference object returned may differ between calls.
    return provideDeviceNameSetting(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDeviceNameSettingFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDeviceNameSettingFactory(preferencesProvider);
  }

  public static Preference<String> provideDeviceNameSetting(RxSharedPreferences preferences) {
    // A null Preference from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDeviceNameSetting(preferences));
  }
}
