/*
 * Supplies DefaultMoneyDigitsKeyListenerFactory objects by holding providers for the currency code
 * and the locale. get() resolves both and hands them to newInstance, and create() is the static
 * entry point that wires the providers in.
 */
package com.squareup.money;

import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class DefaultMoneyDigitsKeyListenerFactory_Factory
    implements Factory<DefaultMoneyDigitsKeyListenerFactory> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<Locale> localeProvider;

  public DefaultMoneyDigitsKeyListenerFactory_Factory(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Locale> localeProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
    this.localeProvider = localeProvider;
  }

  /**
   * The currency code and locale are read from their providers at this moment, so each listener
   * factory is fixed to the values current when it is created.
   */
  @Override
  public DefaultMoneyDigitsKeyListenerFactory get() {
    return newInstance(currencyCodeProvider.get(), localeProvider.get());
  }

  public static DefaultMoneyDigitsKeyListenerFactory_Factory create(
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Locale> localeProvider) {
    return new DefaultMoneyDigitsKeyListenerFactory_Factory(currencyCodeProvider, localeProvider);
  }

  public static DefaultMoneyDigitsKeyListenerFactory newInstance(
      CurrencyCode currencyCode,
      Locale locale) {
    return new DefaultMoneyDigitsKeyListenerFactory(currencyCode, locale);
  }
}
