/*
 * Dagger factory for SimpleSellerTipOptionFormatter that holds providers for the money and
 * percentage formatters and builds a new formatter from them on each get.
 */
package com.squareup.text;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleSellerTipOptionFormatter_Factory implements Factory<SimpleSellerTipOptionFormatter> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public SimpleSellerTipOptionFormatter_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  /**
   * Resolves both providers on every call; no instance is cached here, so reuse depends on how the
   * providers are scoped.
   */
  @Override public SimpleSellerTipOptionFormatter get() {
    return newInstance(moneyFormatterProvider.get(), percentageFormatterProvider.get());
  }

  public static SimpleSellerTipOptionFormatter_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new SimpleSellerTipOptionFormatter_Factory(moneyFormatterProvider, percentageFormatterProvider);
  }

  /**
   * Builds the formatter directly from already resolved formatters, bypassing the providers.
   */
  public static SimpleSellerTipOptionFormatter newInstance(Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new SimpleSellerTipOptionFormatter(moneyFormatter, percentageFormatter);
  }
}
