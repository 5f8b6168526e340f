/*
 * Produces MoneyFormatter objects from a Locale provider and a MoneyLocaleFormatter provider, with
 * get() delegating to newInstance and create() building the factory.
 */
package com.squareup.money;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class MoneyFormatter_Factory implements Factory<MoneyFormatter> {
  private final Provider<Locale> localeProvider;

  private final Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider;

  public MoneyFormatter_Factory(
      Provider<Locale> localeProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider) {
    this.localeProvider = localeProvider;
    this.moneyLocaleFormatterProvider = moneyLocaleFormatterProvider;
  }

  /**
   * Only the MoneyLocaleFormatter provider is resolved here. The Locale provider is passed through
   * as is, so no Locale is fetched in this factory and the formatter receives the provider itself.
   */
  @Override
  public MoneyFormatter get() {
    return newInstance(localeProvider, moneyLocaleFormatterProvider.get());
  }

  public static MoneyFormatter_Factory create(
      Provider<Locale> localeProvider,
      Provider<MoneyLocaleFormatter> moneyLocaleFormatterProvider) {
    return new MoneyFormatter_Factory(localeProvider, moneyLocaleFormatterProvider);
  }

  public static MoneyFormatter newInstance(
      Provider<Locale> localeProvider,
      MoneyLocaleFormatter moneyLocaleFormatter) {
    return new MoneyFormatter(localeProvider, moneyLocaleFormatter);
  }
}
