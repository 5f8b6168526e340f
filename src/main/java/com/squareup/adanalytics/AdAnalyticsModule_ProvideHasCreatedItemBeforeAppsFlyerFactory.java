/*
 * Dagger Factory for the Preference<Boolean> marked HasCreatedItemBeforeAppsFlyer. Its get() draws
 * the device RxSharedPreferences and calls the module, which reads the
 * "hasCreatedItemBefore_appsFlyer" key with a default of false.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideHasCreatedItemBeforeAppsFlyerFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AdAnalyticsModule_ProvideHasCreatedItemBeforeAppsFlyerFactory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each call draws the preferences again and builds a new Preference wrapper.
    return provideHasCreatedItemBeforeAppsFlyer(rxPrefsProvider.get());
  }

  public static AdAnalyticsModule_ProvideHasCreatedItemBeforeAppsFlyerFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AdAnalyticsModule_ProvideHasCreatedItemBeforeAppsFlyerFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideHasCreatedItemBeforeAppsFlyer(
      RxSharedPreferences rxPrefs) {
    // A null result from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideHasCreatedItemBeforeAppsFlyer(rxPrefs));
  }
}
