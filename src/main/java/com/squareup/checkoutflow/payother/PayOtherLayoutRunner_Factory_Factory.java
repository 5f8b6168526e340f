/*
 * Builds PayOtherLayoutRunner.Factory objects for Dagger: the constructor stores a money-formatter
 * provider, and get resolves it and hands the formatter to newInstance, which calls the Factory
 * constructor.
 */
package com.squareup.checkoutflow.payother;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayOtherLayoutRunner_Factory_Factory implements Factory<PayOtherLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public PayOtherLayoutRunner_Factory_Factory(Provider<Formatter<Money>> moneyFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public PayOtherLayoutRunner.Factory get() {
    return newInstance(moneyFormatterProvider.get());
  }

  /**
   * Static entry point that wraps an existing provider without resolving it, so no formatter is
   * requested until get is called.
   */
  public static PayOtherLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider) {
    return new PayOtherLayoutRunner_Factory_Factory(moneyFormatterProvider);
  }

  public static PayOtherLayoutRunner.Factory newInstance(Formatter<Money> moneyFormatter) {
    return new PayOtherLayoutRunner.Factory(moneyFormatter);
  }
}
