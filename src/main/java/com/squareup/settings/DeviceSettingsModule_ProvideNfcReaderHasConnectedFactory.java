/*
 * Provides the "nfc-reader-has-connected" Boolean preference, false by default, by asking its
 * provider for the device RxSharedPreferences on every get() and delegating to the static
 * DeviceSettingsModule.provideNfcReaderHasConnected. No module instance is held because that
 * method is static.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // get() goes through the static method below, so the null check applies on this path too.
    return provideNfcReaderHasConnected(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideNfcReaderHasConnectedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideNfcReaderHasConnected(RxSharedPreferences preferences) {
    // A null result from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideNfcReaderHasConnected(preferences));
  }
}
