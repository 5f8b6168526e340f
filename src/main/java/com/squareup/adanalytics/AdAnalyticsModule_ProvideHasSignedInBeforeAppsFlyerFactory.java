/*
 * Dagger Factory for the Preference<Boolean> marked HasSignedInBeforeAppsFlyer. Its get() draws
 * the device RxSharedPreferences and calls the module, which reads "hasSignedInBefore_appsFlyer"
 * and yields false until a value is stored.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideHasSignedInBeforeAppsFlyerFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AdAnalyticsModule_ProvideHasSignedInBeforeAppsFlyerFactory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Nothing is cached; each request goes through the module method again.
    return provideHasSignedInBeforeAppsFlyer(rxPrefsProvider.get());
  }

  public static AdAnalyticsModule_ProvideHasSignedInBeforeAppsFlyerFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AdAnalyticsModule_ProvideHasSignedInBeforeAppsFlyerFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideHasSignedInBeforeAppsFlyer(RxSharedPreferences rxPrefs) {
    // checkNotNullFromProvides stops a null Preference from reaching injection sites.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideHasSignedInBeforeAppsFlyer(rxPrefs));
  }
}
