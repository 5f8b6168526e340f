/*
 * Builds WholeUnitMoneyHelper instances for dependency injection from three providers. create only
 * wraps the providers, and each get() call resolves the formatter and currency code and hands them
 * to newInstance, so every call yields a new helper.
 */
package com.squareup.money;

import android.text.method.DigitsKeyListener;

import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WholeUnitMoneyHelper_Factory implements Factory<WholeUnitMoneyHelper> {
  private final Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider;

  private final Provider<Formatter<Money>> shortMoneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  public WholeUnitMoneyHelper_Factory(
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    this.moneyLocaleDigitsKeyListenerProvider = moneyLocaleDigitsKeyListenerProvider;
    this.shortMoneyFormatterProvider = shortMoneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public WholeUnitMoneyHelper get() {
    // The key-listener provider is passed on unresolved, because the helper calls get() on it only
    // inside configure, so no listener is obtained until a field is configured.
    return newInstance(
        moneyLocaleDigitsKeyListenerProvider,
        shortMoneyFormatterProvider.get(),
        currencyCodeProvider.get());
  }

  public static WholeUnitMoneyHelper_Factory create(
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListenerProvider,
      Provider<Formatter<Money>> shortMoneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider) {
    return new WholeUnitMoneyHelper_Factory(
        moneyLocaleDigitsKeyListenerProvider, shortMoneyFormatterProvider, currencyCodeProvider);
  }

  public static WholeUnitMoneyHelper newInstance(
      Provider<DigitsKeyListener> moneyLocaleDigitsKeyListener,
      Formatter<Money> shortMoneyFormatter,
      CurrencyCode currencyCode) {
    // Sharing the helper's package lets this reach its package-private constructor.
    return new WholeUnitMoneyHelper(moneyLocaleDigitsKeyListener, shortMoneyFormatter, currencyCode);
  }
}
