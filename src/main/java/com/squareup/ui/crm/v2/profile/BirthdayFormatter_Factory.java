/*
 * Dagger factory for BirthdayFormatter. It holds two DateFormat providers, and each get() pulls
 * one value from each and passes them to newInstance, which calls the constructor. Both providers
 * have the same type, so only their position tells them apart: month-day first, then with-year.
 * Swapping them would swap the two output formats without any type error.
 */
package com.squareup.ui.crm.v2.profile;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class BirthdayFormatter_Factory implements Factory<BirthdayFormatter> {
  private final Provider<DateFormat> formatMonthDayProvider;

  private final Provider<DateFormat> formatYearMonthDayProvider;

  public BirthdayFormatter_Factory(Provider<DateFormat> formatMonthDayProvider,
      Provider<DateFormat> formatYearMonthDayProvider) {
    this.formatMonthDayProvider = formatMonthDayProvider;
    this.formatYearMonthDayProvider = formatYearMonthDayProvider;
  }

  @Override
  public BirthdayFormatter get() {
    // The month-day format must come first and the with-year format second, matching the
    // constructor.
    return newInstance(formatMonthDayProvider.get(), formatYearMonthDayProvider.get());
  }

  public static BirthdayFormatter_Factory create(Provider<DateFormat> formatMonthDayProvider,
      Provider<DateFormat> formatYearMonthDayProvider) {
    return new BirthdayFormatter_Factory(formatMonthDayProvider, formatYearMonthDayProvider);
  }

  public static BirthdayFormatter newInstance(DateFormat formatMonthDay,
      DateFormat formatYearMonthDay) {
    return new BirthdayFormatter(formatMonthDay, formatYearMonthDay);
  }
}
