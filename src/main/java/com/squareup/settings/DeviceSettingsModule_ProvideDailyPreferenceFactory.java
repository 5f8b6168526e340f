/*
 * Hands out the Long preference under "r12-recent-blocking-update" by fetching RxSharedPreferences
 * from its provider on each get() and calling DeviceSettingsModule.provideDailyPreference. The
 * factory is named after that method, not after the R12BlockingUpdateDay qualifier the module puts
 * on the binding.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideDailyPreferenceFactory implements Factory<Preference<Long>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideDailyPreferenceFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Long> get() {
    return provideDailyPreference(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvideDailyPreferenceFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideDailyPreferenceFactory(preferencesProvider);
  }

  public static Preference<Long> provideDailyPreference(RxSharedPreferences preferences) {
    // Static form for callers that already hold the preferences; get() delegates here, so both
    // routes share the same null check.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideDailyPreference(preferences));
  }
}
