/*
 * Provides TipInputLayoutRunner.Factory objects, each built around the MoneyLocaleHelper that the
 * stored provider returns when get is called.
 */
package com.squareup.checkoutflow.core.tip;

import com.squareup.money.MoneyLocaleHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TipInputLayoutRunner_Factory_Factory implements Factory<TipInputLayoutRunner.Factory> {
  private final Provider<MoneyLocaleHelper> moneyLocaleHelperProvider;

  public TipInputLayoutRunner_Factory_Factory(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    this.moneyLocaleHelperProvider = moneyLocaleHelperProvider;
  }

  @Override
  public TipInputLayoutRunner.Factory get() {
    return newInstance(moneyLocaleHelperProvider.get());
  }

  public static TipInputLayoutRunner_Factory_Factory create(
      Provider<MoneyLocaleHelper> moneyLocaleHelperProvider) {
    return new TipInputLayoutRunner_Factory_Factory(moneyLocaleHelperProvider);
  }

  /**
   * Each call constructs a new nested Factory, and nothing here caches or reuses an earlier one.
   */
  public static TipInputLayoutRunner.Factory newInstance(MoneyLocaleHelper moneyLocaleHelper) {
    return new TipInputLayoutRunner.Factory(moneyLocaleHelper);
  }
}
