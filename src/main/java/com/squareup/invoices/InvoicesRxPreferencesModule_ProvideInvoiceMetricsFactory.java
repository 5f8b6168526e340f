/*
 * Supplies a Preference holding a list of invoice metrics to the dependency graph. get() pulls an
 * RxSharedPreferences and a CurrencyCode from its two providers and hands them to the static
 * provideInvoiceMetrics, which asks the module's INSTANCE to build the preference and rejects a
 * null result.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.protos.client.invoice.GetMetricsResponse;
import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class InvoicesRxPreferencesModule_ProvideInvoiceMetricsFactory
    implements Factory<Preference<List<GetMetricsResponse.Metric>>> {
  /**
   * Both providers are read only inside get(), so the RxSharedPreferences and CurrencyCode lookups
   * happen on each call, not at construction.
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public InvoicesRxPreferencesModule_ProvideInvoiceMetricsFactory(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.preferencesProvider = preferencesProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public Preference<List<GetMetricsResponse.Metric>> get() {
    return provideInvoiceMetrics(preferencesProvider.get(), currencyCodeProvider.get());
  }

  public static InvoicesRxPreferencesModule_ProvideInvoiceMetricsFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new InvoicesRxPreferencesModule_ProvideInvoiceMetricsFactory(preferencesProvider, currencyCodeProvider);
  }

  public static Preference<List<GetMetricsResponse.Metric>> provideInvoiceMetrics(
      RxSharedPreferences preferences, CurrencyCode currencyCode) {
    // Throws a NullPointerException if the module method returns null, so callers never receive a
    // null preference.
    return Preconditions.checkNotNullFromProvides(
        InvoicesRxPreferencesModule.INSTANCE.provideInvoiceMetrics(preferences, currencyCode));
  }
}
