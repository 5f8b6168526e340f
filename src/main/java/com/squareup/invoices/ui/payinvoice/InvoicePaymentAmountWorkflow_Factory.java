/*
 * Produces InvoicePaymentAmountWorkflow instances for Dagger and feeds each one the resource
 * accessor, a money formatter and the currency code. get() resolves the three providers at call
 * time, so if a provider starts returning something different, such as another currency code, the
 * next instance built picks it up.
 */
package com.squareup.invoices.ui.payinvoice;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicePaymentAmountWorkflow_Factory
    implements Factory<InvoicePaymentAmountWorkflow> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public InvoicePaymentAmountWorkflow_Factory(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public InvoicePaymentAmountWorkflow get() {
    // All three providers are queried on each call, in the order res, formatter, currency code,
    // and a new workflow is built every time.
    return newInstance(resProvider.get(), moneyFormatterProvider.get(), currencyCodeProvider.get());
  }

  public static InvoicePaymentAmountWorkflow_Factory create(
      Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new InvoicePaymentAmountWorkflow_Factory(
        resProvider, moneyFormatterProvider, currencyCodeProvider);
  }

  public static InvoicePaymentAmountWorkflow newInstance(
      Res res, Formatter<Money> moneyFormatter, CurrencyCode currencyCode) {
    return new InvoicePaymentAmountWorkflow(res, moneyFormatter, currencyCode);
  }
}
