/*
 * Dagger Factory for PartialTransactionData.Factory, which needs five dependencies: a default
 * currency code, a money formatter, a date format, Res and a Locale. get() resolves every provider
 * and passes the values to newInstance, which calls the constructor in that order. create() is the
 * static way to build the factory from providers.
 */
package com.squareup.invoices;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class PartialTransactionData_Factory_Factory implements Factory<PartialTransactionData.Factory> {
  /**
   * Each constructor argument has its own provider, kept so that each get() can fetch current
   * values.
   */
  private final Provider<CurrencyCode> defaultCurrencyCodeProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Res> resProvider;

  private final Provider<Locale> localeProvider;

  public PartialTransactionData_Factory_Factory(
      Provider<CurrencyCode> defaultCurrencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider) {
    this.defaultCurrencyCodeProvider = defaultCurrencyCodeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.resProvider = resProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public PartialTransactionData.Factory get() {
    // Each call resolves all five providers and builds a new PartialTransactionData.Factory. Any
    // sharing has to come from a caching wrapper around this factory.
    return newInstance(
        defaultCurrencyCodeProvider.get(),
        moneyFormatterProvider.get(),
        dateFormatProvider.get(),
        resProvider.get(),
        localeProvider.get());
  }

  public static PartialTransactionData_Factory_Factory create(
      Provider<CurrencyCode> defaultCurrencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> dateFormatProvider,
      Provider<Res> resProvider,
      Provider<Locale> localeProvider) {
    return new PartialTransactionData_Factory_Factory(
        defaultCurrencyCodeProvider,
        moneyFormatterProvider,
        dateFormatProvider,
        resProvider,
        localeProvider);
  }

  public static PartialTransactionData.Factory newInstance(
      CurrencyCode defaultCurrencyCode,
      Formatter<Money> moneyFormatter,
      DateFormat dateFormat,
      Res res,
      Locale locale) {
    // The argument order must match the constructor's parameters. The currency code, formatter,
    // date format, Res and Locale are passed through unchanged.
    return new PartialTransactionData.Factory(
        defaultCurrencyCode, moneyFormatter, dateFormat, res, locale);
  }
}
