/*
 * Dagger Factory for the Preference<Boolean> marked HasSignedUpBeforeAppsFlyer. Its get() draws
 * the device RxSharedPreferences and delegates to the module, which reads
 * "hasSignedUpBefore_appsFlyer" with a default of false.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideHasSignedUpBeforeAppsFlyerFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AdAnalyticsModule_ProvideHasSignedUpBeforeAppsFlyerFactory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // The provider is asked afresh on every call, and the result is not kept.
    return provideHasSignedUpBeforeAppsFlyer(rxPrefsProvider.get());
  }

  public static AdAnalyticsModule_ProvideHasSignedUpBeforeAppsFlyerFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AdAnalyticsModule_ProvideHasSignedUpBeforeAppsFlyerFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideHasSignedUpBeforeAppsFlyer(RxSharedPreferences rxPrefs) {
    // If the module returns null, this throws instead of returning it.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideHasSignedUpBeforeAppsFlyer(rxPrefs));
  }
}
