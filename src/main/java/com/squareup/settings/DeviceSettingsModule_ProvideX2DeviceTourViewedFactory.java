/*
 * Dagger factory for the Preference<Boolean> returned by
 * DeviceSettingsModule.provideX2DeviceTourViewed, built from the RxSharedPreferences its provider
 * yields.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideX2DeviceTourViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public DeviceSettingsModule_ProvideX2DeviceTourViewedFactory(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each call resolves the provider and goes through the module again. Sharing one Preference
    // across injections depends on component scoping, not on this class.
    return provideX2DeviceTourViewed(rxSharedPreferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideX2DeviceTourViewedFactory create(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    // create stores the provider without resolving it, so building the factory has no preference
    // I/O.
    return new DeviceSettingsModule_ProvideX2DeviceTourViewedFactory(rxSharedPreferencesProvider);
  }

  public static Preference<Boolean> provideX2DeviceTourViewed(
      RxSharedPreferences rxSharedPreferences) {
    // A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideX2DeviceTourViewed(rxSharedPreferences));
  }
}
