/*
 * Dagger Factory for the Preference<Boolean> marked HasTakenItemizedPaymentBeforeAppsFlyer. Its
 * get() draws the device RxSharedPreferences and passes them to the module, which reads
 * "hasTakenItemizedPaymentBefore_appsFlyer" and yields false while the key is unset.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideHasTakenItemizedPaymentBeforeAppsFlyerFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AdAnalyticsModule_ProvideHasTakenItemizedPaymentBeforeAppsFlyerFactory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Every get() repeats the lookup through the module, with no caching in this factory.
    return provideHasTakenItemizedPaymentBeforeAppsFlyer(rxPrefsProvider.get());
  }

  public static AdAnalyticsModule_ProvideHasTakenItemizedPaymentBeforeAppsFlyerFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AdAnalyticsModule_ProvideHasTakenItemizedPaymentBeforeAppsFlyerFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideHasTakenItemizedPaymentBeforeAppsFlyer(
      RxSharedPreferences rxPrefs) {
    // A null module result throws here instead of being handed out.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideHasTakenItemizedPaymentBeforeAppsFlyer(rxPrefs));
  }
}
