/*
 * Builds PriceLocaleHelper objects from four providers: a MoneyLocaleHelper, a
 * MoneyDigitsKeyListenerFactory, a PerUnitFormatter and a currency code. Every provider is
 * resolved inside get(), so each PriceLocaleHelper receives concrete objects, and each call
 * creates a new instance. create() stores the providers, and newInstance() calls the constructor
 * directly.
 */
package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriceLocaleHelper_Factory implements Factory<PriceLocaleHelper> {
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  private final Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider;

  /**
   * Provides the PerUnitFormatter that PriceLocaleHelper uses both to format amounts and to add or
   * trim unit suffixes.
   */
  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public PriceLocaleHelper_Factory(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
    this.moneyLocaleDigitsKeyListenerFactoryProvider = moneyLocaleDigitsKeyListenerFactoryProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  /**
   * Providers are resolved in constructor-argument order: helper, key listener factory, formatter,
   * currency code.
   */
  @Override
  public PriceLocaleHelper get() {
    return newInstance(moneyLocaleHelperProvider.get(),
        moneyLocaleDigitsKeyListenerFactoryProvider.get(), moneyFormatterProvider.get(),
        currencyCodeProvider.get());
  }

  public static PriceLocaleHelper_Factory create(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider,
      Provider<MoneyDigitsKeyListenerFactory> moneyLocaleDigitsKeyListenerFactoryProvider,
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new PriceLocaleHelper_Factory(moneyLocaleHelperProvider,
        moneyLocaleDigitsKeyListenerFactoryProvider, moneyFormatterProvider, currencyCodeProvider);
  }

  /**
   * Builds a PriceLocaleHelper from objects that are already resolved, without going through any
   * provider.
   */
  public static PriceLocaleHelper newInstance(MoneyLocaleHelper moneyLocaleHelper,
      MoneyDigitsKeyListenerFactory moneyLocaleDigitsKeyListenerFactory,
      PerUnitFormatter moneyFormatter, CurrencyCode currencyCode) {
    return new PriceLocaleHelper(moneyLocaleHelper, moneyLocaleDigitsKeyListenerFactory,
        moneyFormatter, currencyCode);
  }
}
