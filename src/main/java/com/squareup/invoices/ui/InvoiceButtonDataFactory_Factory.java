/*
 * A Dagger factory that builds InvoiceButtonDataFactory from resources, an invoice URL helper,
 * feature flags and a CurrencyCode. create only stores the four providers. get resolves them in
 * constructor order and passes them to newInstance, so each call builds a new button data factory.
 */
package com.squareup.invoices.ui;

import com.squareup.invoices.InvoiceUrlHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceButtonDataFactory_Factory implements Factory<InvoiceButtonDataFactory> {
  private final Provider<Res> resProvider;
  private final Provider<InvoiceUrlHelper> invoiceUrlHelperProvider;
  private final Provider<Features> featuresProvider;
  /**
   * The currency code is read when each button data factory is built, so a factory keeps the code
   * current at that moment.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  public InvoiceButtonDataFactory_Factory(
      Provider<Res> resProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<Features> featuresProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.resProvider = resProvider;
    this.invoiceUrlHelperProvider = invoiceUrlHelperProvider;
    this.featuresProvider = featuresProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public InvoiceButtonDataFactory get() {
    // Resolves resources, the URL helper, features and currency in the constructor's parameter
    // order on every call.
    return newInstance(
        resProvider.get(),
        invoiceUrlHelperProvider.get(),
        featuresProvider.get(),
        currencyCodeProvider.get());
  }

  public static InvoiceButtonDataFactory_Factory create(
      Provider<Res> resProvider,
      Provider<InvoiceUrlHelper> invoiceUrlHelperProvider,
      Provider<Features> featuresProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new InvoiceButtonDataFactory_Factory(
        resProvider,
        invoiceUrlHelperProvider,
        featuresProvider,
        currencyCodeProvider);
  }

  /**
   * Lets callers build a button data factory directly from values they already hold, without
   * providers.
   */
  public static InvoiceButtonDataFactory newInstance(
      Res res,
      InvoiceUrlHelper invoiceUrlHelper,
      Features features,
      CurrencyCode currencyCode) {
    return new InvoiceButtonDataFactory(res, invoiceUrlHelper, features, currencyCode);
  }
}
