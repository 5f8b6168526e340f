/*
 * Builds FeeTransparencyHelper instances as a Dagger Factory. Each get() asks the three Providers
 * for a currency code, a rate formatter and the feature flags, then passes them to the helper's
 * constructor through newInstance. create wires up the providers, and newInstance builds a helper
 * from values the caller already has.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.text.RateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeeTransparencyHelper_Factory implements Factory<FeeTransparencyHelper> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<RateFormatter> rateFormatterProvider;

  private final Provider<Features> featuresProvider;

  public FeeTransparencyHelper_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<RateFormatter> rateFormatterProvider,
      Provider<Features> featuresProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.rateFormatterProvider = rateFormatterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public FeeTransparencyHelper get() {
    // The providers are read on every get(), so this factory caches no helper; whether the
    // arguments are shared depends on their own bindings.
    return newInstance(currencyCodeProvider.get(), rateFormatterProvider.get(),
        featuresProvider.get());
  }

  public static FeeTransparencyHelper_Factory create(
      Provider<CurrencyCode> currencyCodeProvider, Provider<RateFormatter> rateFormatterProvider,
      Provider<Features> featuresProvider) {
    return new FeeTransparencyHelper_Factory(currencyCodeProvider, rateFormatterProvider,
        featuresProvider);
  }

  public static FeeTransparencyHelper newInstance(CurrencyCode currencyCode,
      RateFormatter rateFormatter, Features features) {
    return new FeeTransparencyHelper(currencyCode, rateFormatter, features);
  }
}
