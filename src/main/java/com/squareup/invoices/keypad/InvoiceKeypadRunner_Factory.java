/*
 * Provides InvoiceKeypadRunner to Dagger. On each get() call it pulls a CurrencyCode and the
 * Features flags from their providers and passes them to newInstance, which runs the constructor,
 * so a new runner is made every time.
 */
package com.squareup.invoices.keypad;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceKeypadRunner_Factory implements Factory<InvoiceKeypadRunner> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Features> featuresProvider;

  public InvoiceKeypadRunner_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<Features> featuresProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoiceKeypadRunner get() {
    // The currency code is read at get() time, so a runner built later sees whatever value the
    // provider returns at that moment.
    return newInstance(currencyCodeProvider.get(), featuresProvider.get());
  }

  public static InvoiceKeypadRunner_Factory create(Provider<CurrencyCode> currencyCodeProvider,
      Provider<Features> featuresProvider) {
    return new InvoiceKeypadRunner_Factory(currencyCodeProvider, featuresProvider);
  }

  public static InvoiceKeypadRunner newInstance(CurrencyCode currencyCode, Features features) {
    return new InvoiceKeypadRunner(currencyCode, features);
  }
}
