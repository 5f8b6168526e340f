/*
 * Builds EnterAmountLayoutRunner.Factory objects from a money formatter, a price-locale helper and
 * a currency code. Unlike the other two dependencies, the helper is never resolved here: get()
 * hands the provider itself to newInstance(), so the constructed factory decides when, and how
 * often, to obtain a PriceLocaleHelper.
 */
package com.squareup.balance.transferin.enteramount;

import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class EnterAmountLayoutRunner_Factory_Factory implements Factory<EnterAmountLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<PriceLocaleHelper> helperProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public EnterAmountLayoutRunner_Factory_Factory(Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<PriceLocaleHelper> helperProvider, Provider<CurrencyCode> currencyCodeProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.helperProvider = helperProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public EnterAmountLayoutRunner.Factory get() {
    // The formatter and currency code are fixed at this moment while the helper stays deferred, so
    // a different value later returned by currencyCodeProvider does not reach a factory that was
    // already built.
    return newInstance(moneyFormatterProvider.get(), helperProvider, currencyCodeProvider.get());
  }

  public static EnterAmountLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider, Provider<PriceLocaleHelper> helperProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new EnterAmountLayoutRunner_Factory_Factory(moneyFormatterProvider, helperProvider, currencyCodeProvider);
  }

  public static EnterAmountLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter, Provider<PriceLocaleHelper> helperProvider,
      CurrencyCode currencyCode) {
    return new EnterAmountLayoutRunner.Factory(moneyFormatter, helperProvider, currencyCode);
  }
}
