/*
 * Supplies the "adIdCache" string Preference for injection: each get() fetches the device-settings
 * RxSharedPreferences from its provider and passes it to the static
 * DeviceSettingsModule.provideAdIdCache. No module instance is kept because that provider method
 * is static.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideAdIdCacheFactory implements Factory<Preference<String>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideAdIdCacheFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<String> get() {
    return provideAdIdCache(preferencesProvider.get());
  }

  /**
   * Only stores the provider; nothing is fetched until get() runs.
   */
  public static DeviceSettingsModule_ProvideAdIdCacheFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideAdIdCacheFactory(preferencesProvider);
  }

  public static Preference<String> provideAdIdCache(RxSharedPreferences preferences) {
    // A null from the module method becomes a NullPointerException here, at injection time,
    // instead of failing later in the consumer.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideAdIdCache(preferences));
  }
}
