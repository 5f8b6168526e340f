/*
 * Yields the "r12-has-connected" Boolean preference, false until written: get() fetches
 * RxSharedPreferences from its provider and hands it to the static
 * DeviceSettingsModule.provideR12HasConnected, whose result is null-checked.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideR12HasConnectedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideR12HasConnectedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is asked on every call; any reuse of the preferences object depends on its
    // scope.
    return provideR12HasConnected(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideR12HasConnectedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideR12HasConnectedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideR12HasConnected(RxSharedPreferences preferences) {
    // A null from the module becomes a NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideR12HasConnected(preferences));
  }
}
