/*
 * Builds PaidInOutHistoryRowBinder objects for dagger from three providers: a date format, a money
 * formatter and a time format. get() resolves all three on each call and hands them to
 * newInstance, which calls the binder constructor.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class PaidInOutHistoryRowBinder_Factory implements Factory<PaidInOutHistoryRowBinder> {
  /**
   * This provider and timeFormatterProvider have the same DateFormat type, so swapping them would
   * still compile; the order date, money, time must match the binder constructor.
   */
  private final Provider<DateFormat> dateFormatterProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<DateFormat> timeFormatterProvider;

  public PaidInOutHistoryRowBinder_Factory(
      Provider<DateFormat> dateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> timeFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override public PaidInOutHistoryRowBinder get() {
    return newInstance(dateFormatterProvider.get(), moneyFormatterProvider.get(), timeFormatterProvider.get());
  }

  public static PaidInOutHistoryRowBinder_Factory create(
      Provider<DateFormat> dateFormatterProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<DateFormat> timeFormatterProvider) {
    return new PaidInOutHistoryRowBinder_Factory(dateFormatterProvider, moneyFormatterProvider, timeFormatterProvider);
  }

  public static PaidInOutHistoryRowBinder newInstance(DateFormat dateFormatter,
      Formatter<Money> moneyFormatter, DateFormat timeFormatter) {
    return new PaidInOutHistoryRowBinder(dateFormatter, moneyFormatter, timeFormatter);
  }
}
