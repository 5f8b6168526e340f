/*
 * Dagger factory that builds a DiscountFormatter from a percentage-formatter provider and a
 * money-formatter provider. Each get call draws one value from each provider and hands them to
 * newInstance, so every get returns a new DiscountFormatter. create wires the factory from
 * providers, and newInstance builds a formatter from plain values.
 */
package com.squareup.ui.cart;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountFormatter_Factory implements Factory<DiscountFormatter> {
  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  public DiscountFormatter_Factory(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    this.percentageFormatterProvider = percentageFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
  }

  @Override
  public DiscountFormatter get() {
    // Providers are queried in constructor parameter order: the percentage formatter first, then
    // the money formatter.
    return newInstance(percentageFormatterProvider.get(), moneyFormatterProvider.get());
  }

  public static DiscountFormatter_Factory create(
      Provider<Formatter<Percentage>> percentageFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new DiscountFormatter_Factory(percentageFormatterProvider, moneyFormatterProvider);
  }

  /** Proxies {@link DiscountFormatter#DiscountFormatter}. */
  public static DiscountFormatter newInstance(Formatter<Percentage> percentageFormatter,
      Formatter<Money> moneyFormatter) {
    return new DiscountFormatter(percentageFormatter, moneyFormatter);
  }
}
