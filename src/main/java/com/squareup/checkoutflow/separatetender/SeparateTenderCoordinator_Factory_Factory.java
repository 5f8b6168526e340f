/*
 * Provides SeparateTenderCoordinator.Factory to Dagger from a money formatter and a money locale
 * helper. The constructor stores both providers, and get() resolves each one once and hands the
 * values to newInstance. create() wraps the providers statically, and newInstance() builds the
 * target from ready values.
 */
package com.squareup.checkoutflow.separatetender;

import com.squareup.money.MoneyLocaleHelper;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeparateTenderCoordinator_Factory_Factory
    implements Factory<SeparateTenderCoordinator.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public SeparateTenderCoordinator_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public SeparateTenderCoordinator.Factory get() {
    // Each call constructs a new Factory and asks both providers again; the formatter must come
    // before the locale helper to match the constructor.
    return newInstance(moneyFormatterProvider.get(), moneyLocaleHelperProvider.get());
  }

  public static SeparateTenderCoordinator_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new SeparateTenderCoordinator_Factory_Factory(moneyFormatterProvider, moneyLocaleHelperProvider);
  }

  public static SeparateTenderCoordinator.Factory newInstance(Formatter<Money> moneyFormatter,
      MoneyLocaleHelper moneyLocaleHelper) {
    return new SeparateTenderCoordinator.Factory(moneyFormatter, moneyLocaleHelper);
  }
}
