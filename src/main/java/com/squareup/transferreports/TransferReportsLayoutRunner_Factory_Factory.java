/*
 * Supplies Dagger with TransferReportsLayoutRunner.Factory objects built from a Money formatter, a
 * short DateFormat and a RecyclerFactory. The providers are not resolved until get(), which
 * resolves them in that order and passes them to newInstance for a new nested Factory on each
 * call.
 */
package com.squareup.transferreports;

import com.squareup.protos.common.Money;
import com.squareup.recycler.RecyclerFactory;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class TransferReportsLayoutRunner_Factory_Factory
    implements Factory<TransferReportsLayoutRunner.Factory> {
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  /**
   * java.text.DateFormat is not thread-safe, so whether one instance is shared depends on what
   * this provider returns. The factory itself passes on whatever instance it gets.
   */
  private final Provider<DateFormat> shortDateFormatterProvider;

  private final Provider<RecyclerFactory> recyclerFactoryProvider;

  public TransferReportsLayoutRunner_Factory_Factory(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> shortDateFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.shortDateFormatterProvider = shortDateFormatterProvider;
    this.recyclerFactoryProvider = recyclerFactoryProvider;
  }

  @Override
  public TransferReportsLayoutRunner.Factory get() {
    return newInstance(moneyFormatterProvider.get(), shortDateFormatterProvider.get(), recyclerFactoryProvider.get());
  }

  public static TransferReportsLayoutRunner_Factory_Factory create(
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> shortDateFormatterProvider,
      Provider<RecyclerFactory> recyclerFactoryProvider) {
    return new TransferReportsLayoutRunner_Factory_Factory(moneyFormatterProvider, shortDateFormatterProvider, recyclerFactoryProvider);
  }

  public static TransferReportsLayoutRunner.Factory newInstance(
      Formatter<Money> moneyFormatter, DateFormat shortDateFormatter,
      RecyclerFactory recyclerFactory) {
    // Unlike the detail runner's factory, this one also takes a date formatter, so the constructor
    // order is money, date, recycler.
    return new TransferReportsLayoutRunner.Factory(moneyFormatter, shortDateFormatter, recyclerFactory);
  }
}
