/*
 * Dagger factory that passes an injected RxSharedPreferences to
 * DeviceSettingsModule.providesLoyaltyEnrollTutorialViewed and returns the resulting
 * Preference<Boolean>.
 */
package com.squareup.settings;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceSettingsModule_ProvidesLoyaltyEnrollTutorialViewedFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public DeviceSettingsModule_ProvidesLoyaltyEnrollTutorialViewedFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Every call resolves the provider and calls the module again. There is no caching at this
    // level, so any single shared instance comes from the component.
    return providesLoyaltyEnrollTutorialViewed(preferencesProvider.get());
  }

  public static DeviceSettingsModule_ProvidesLoyaltyEnrollTutorialViewedFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    // create only wraps the provider; nothing is resolved until get().
    return new DeviceSettingsModule_ProvidesLoyaltyEnrollTutorialViewedFactory(preferencesProvider);
  }

  public static Preference<Boolean> providesLoyaltyEnrollTutorialViewed(
      RxSharedPreferences preferences) {
    // A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceSettingsModule.providesLoyaltyEnrollTutorialViewed(preferences));
  }
}
