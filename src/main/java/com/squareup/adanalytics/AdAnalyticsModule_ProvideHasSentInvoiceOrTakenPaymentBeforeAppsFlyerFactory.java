/*
 * Dagger Factory for the Preference<Boolean> marked HasSentInvoiceOrTakenPaymentBeforeAppsFlyer.
 * Its get() draws the device RxSharedPreferences and hands them to the module, which reads
 * "hasSentInvoiceOrTakenPaymentBefore_appsFlyer" with false as the default.
 */
package com.squareup.adanalytics;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdAnalyticsModule_ProvideHasSentInvoiceOrTakenPaymentBeforeAppsFlyerFactory implements Factory<Preference<Boolean>> {
  private final Provider<RxSharedPreferences> rxPrefsProvider;

  public AdAnalyticsModule_ProvideHasSentInvoiceOrTakenPaymentBeforeAppsFlyerFactory(Provider<RxSharedPreferences> rxPrefsProvider) {
    this.rxPrefsProvider = rxPrefsProvider;
  }

  @Override
  public Preference<Boolean> get() {
    // Each get() asks the provider again, so no Preference instance is reused between injections.
    return provideHasSentInvoiceOrTakenPaymentBeforeAppsFlyer(rxPrefsProvider.get());
  }

  public static AdAnalyticsModule_ProvideHasSentInvoiceOrTakenPaymentBeforeAppsFlyerFactory create(
      Provider<RxSharedPreferences> rxPrefsProvider) {
    return new AdAnalyticsModule_ProvideHasSentInvoiceOrTakenPaymentBeforeAppsFlyerFactory(rxPrefsProvider);
  }

  public static Preference<Boolean> provideHasSentInvoiceOrTakenPaymentBeforeAppsFlyer(
      RxSharedPreferences rxPrefs) {
    // A null from the module method raises an exception here.
    return Preconditions.checkNotNullFromProvides(AdAnalyticsModule.provideHasSentInvoiceOrTakenPaymentBeforeAppsFlyer(rxPrefs));
  }
}
