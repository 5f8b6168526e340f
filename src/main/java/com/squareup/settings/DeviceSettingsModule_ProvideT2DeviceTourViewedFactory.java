/*
 * Dagger factory that supplies the Preference<Boolean> built by
 * DeviceSettingsModule.provideT2DeviceTourViewed from the injected RxSharedPreferences.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideT2DeviceTourViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public DeviceSettingsModule_ProvideT2DeviceTourViewedFactory(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each call resolves the provider again and rebuilds through the module. No instance is kept
    // in this factory.
    return provideT2DeviceTourViewed(rxSharedPreferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideT2DeviceTourViewedFactory create(
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    // create only wraps the provider without calling it, so no preferences are touched until get()
    // is first called.
    return new DeviceSettingsModule_ProvideT2DeviceTourViewedFactory(rxSharedPreferencesProvider);
  }

  public static Preference<Boolean> provideT2DeviceTourViewed(
      RxSharedPreferences rxSharedPreferences) {
    // A null return from the module is rejected with a NullPointerException rather than handed to
    // the injection site.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideT2DeviceTourViewed(rxSharedPreferences));
  }
}
