/*
 * Supplies SavingsViewModelMapper instances through Dagger, pairing a money formatter with a
 * percentage formatter. The constructor only stores the two providers without calling them. get()
 * resolves both, money first and then percentage, and passes them to newInstance, which builds a
 * new mapper every time. create and newInstance are static entry points for making the factory or
 * building a mapper directly from ready formatters.
 */
package com.squareup.balance.savings.data;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavingsViewModelMapper_Factory implements Factory<SavingsViewModelMapper> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public SavingsViewModelMapper_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public SavingsViewModelMapper get() {
    return newInstance(moneyFormatterProvider.get(), percentageFormatterProvider.get());
  }

  public static SavingsViewModelMapper_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new SavingsViewModelMapper_Factory(
        moneyFormatterProvider, percentageFormatterProvider);
  }

  public static SavingsViewModelMapper newInstance(Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new SavingsViewModelMapper(moneyFormatter, percentageFormatter);
  }
}
