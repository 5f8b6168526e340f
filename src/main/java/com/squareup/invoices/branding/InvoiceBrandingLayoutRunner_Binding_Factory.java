/*
 * Supplies InvoiceBrandingLayoutRunner.Binding to Dagger by holding one Provider for each
 * constructor argument. Each get call pulls a value from every provider in the order Picasso,
 * money formatter, currency code, and passes them to newInstance. create wraps the constructor,
 * and newInstance builds a Binding from values a caller already has.
 */
package com.squareup.invoices.branding;

import com.squareup.picasso.Picasso;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceBrandingLayoutRunner_Binding_Factory implements Factory<InvoiceBrandingLayoutRunner.Binding> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public InvoiceBrandingLayoutRunner_Binding_Factory(Provider<Picasso> picassoProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.picassoProvider = picassoProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public InvoiceBrandingLayoutRunner.Binding get() {
    // Nothing is cached here. Whether repeated get calls share dependencies depends on how each
    // provider is scoped.
    return newInstance(picassoProvider.get(), moneyFormatterProvider.get(), currencyCodeProvider.get());
  }

  public static InvoiceBrandingLayoutRunner_Binding_Factory create(
      Provider<Picasso> picassoProvider, Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new InvoiceBrandingLayoutRunner_Binding_Factory(picassoProvider, moneyFormatterProvider, currencyCodeProvider);
  }

  public static InvoiceBrandingLayoutRunner.Binding newInstance(Picasso picasso, Formatter<Money> moneyFormatter,
      CurrencyCode currencyCode) {
    return new InvoiceBrandingLayoutRunner.Binding(picasso, moneyFormatter, currencyCode);
  }
}
