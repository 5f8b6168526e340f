/*
 * Dagger factory for the Preference<Boolean> binding produced by
 * DeviceSettingsModule.provideR6FirstTimeVideoViewed. Each get() takes an RxSharedPreferences from
 * the injected provider and passes it to that module method.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideR6FirstTimeVideoViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideR6FirstTimeVideoViewedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is resolved and the module method is called again on every get(). This class
    // caches nothing, so any reuse of one Preference comes from the component's scoping.
    return provideR6FirstTimeVideoViewed(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideR6FirstTimeVideoViewedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideR6FirstTimeVideoViewedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideR6FirstTimeVideoViewed(RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because
    // the binding is not @Nullable.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideR6FirstTimeVideoViewed(preferences));
  }
}
