/*
 * Provides the "r12-ftu-tutorial-viewed" Boolean preference, false until set: each get() obtains
 * RxSharedPreferences from its provider and calls the static
 * DeviceSettingsModule.provideR12FirstTimeTutorialViewed. The returned Preference is live, so a
 * consumer sees the flag change once the tutorial is marked viewed.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvideR12FirstTimeTutorialViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvideR12FirstTimeTutorialViewedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    return provideR12FirstTimeTutorialViewed(preferencesProvider.get());
  }

  /**
   * Only keeps the provider; nothing is read from storage at creation time.
   */
  public static DeviceSettingsModule_ProvideR12FirstTimeTutorialViewedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new DeviceSettingsModule_ProvideR12FirstTimeTutorialViewedFactory(preferencesProvider);
  }

  public static Preference<Boolean> provideR12FirstTimeTutorialViewed(
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, on
    // both the static and the get() paths.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.provideR12FirstTimeTutorialViewed(preferences));
  }
}
