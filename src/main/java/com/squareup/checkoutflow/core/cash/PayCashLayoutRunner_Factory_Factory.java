/*
 * Supplies PayCashLayoutRunner.Factory objects to Dagger. The constructor only stores a
 * MoneyLocaleHelper provider, and each get() takes a helper from it and hands it through
 * newInstance to the Factory constructor.
 */
package com.squareup.checkoutflow.core.cash;

import com.squareup.money.MoneyLocaleHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayCashLayoutRunner_Factory_Factory implements Factory<PayCashLayoutRunner.Factory> {
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public PayCashLayoutRunner_Factory_Factory(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public PayCashLayoutRunner.Factory get() {
    // The helper is fetched on every call rather than at construction, so each call builds a new
    // Factory around whatever helper the provider returns at that moment.
    return newInstance(moneyLocaleHelperProvider.get());
  }

  public static PayCashLayoutRunner_Factory_Factory create(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new PayCashLayoutRunner_Factory_Factory(moneyLocaleHelperProvider);
  }

  public static PayCashLayoutRunner.Factory newInstance(MoneyLocaleHelper moneyLocaleHelper) {
    return new PayCashLayoutRunner.Factory(moneyLocaleHelper);
  }
}
