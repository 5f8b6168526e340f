/*
 * Supplies PaymentScheduleValidator instances built from a currency code, money and percentage
 * formatters, and Res. On every call, get resolves the four providers in that order, and
 * newInstance constructs a new validator from them. As a result, this class never hands the same
 * validator object to two get calls. create wraps the providers for the injection graph, while
 * newInstance serves callers that already hold the four values.
 */
package com.squareup.invoices.workflow.edit.paymentschedule;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentScheduleValidator_Factory implements Factory<PaymentScheduleValidator> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Res> resProvider;

  /**
   * The constructor only stores the four providers, so no currency code or formatter is read until
   * get runs. Because get calls each provider again on every call, a provider that starts
   * returning a different value affects the next validator built.
   */
  public PaymentScheduleValidator_Factory(Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider, Provider<Res> resProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.resProvider = resProvider;
  }

  @Override
  public PaymentScheduleValidator get() {
    return newInstance(currencyCodeProvider.get(), moneyFormatterProvider.get(), percentageFormatterProvider.get(), resProvider.get());
  }

  public static PaymentScheduleValidator_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider, Provider<Res> resProvider) {
    return new PaymentScheduleValidator_Factory(currencyCodeProvider, moneyFormatterProvider, percentageFormatterProvider, resProvider);
  }

  public static PaymentScheduleValidator newInstance(CurrencyCode currencyCode,
      Formatter<Money> moneyFormatter, Formatter<Percentage> percentageFormatter, Res res) {
    return new PaymentScheduleValidator(currencyCode, moneyFormatter, percentageFormatter, res);
  }
}
