/*
 * Supplies LoyaltyReportDateTimeFormatter objects built from two DateFormat providers and a Res
 * provider. create wraps ready providers in a factory. get pulls one value from each provider and
 * hands them to newInstance, which calls the formatter's constructor directly.
 */
package com.squareup.loyaltyreport.model;

import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class LoyaltyReportDateTimeFormatter_Factory implements Factory<LoyaltyReportDateTimeFormatter> {
  private final Provider<DateFormat> dateFormatProvider;

  /**
   * This provider has the same type as dateFormatProvider, so only argument position tells the
   * date and time formats apart. Swapping the first two constructor arguments would still compile
   * and inject without error.
   */
  private final Provider<DateFormat> timeFormatProvider;

  private final Provider<Res> resProvider;

  public LoyaltyReportDateTimeFormatter_Factory(Provider<DateFormat> dateFormatProvider,
      Provider<DateFormat> timeFormatProvider, Provider<Res> resProvider) {
    this.dateFormatProvider = dateFormatProvider;
    this.timeFormatProvider = timeFormatProvider;
    this.resProvider = resProvider;
  }

  @Override
  public LoyaltyReportDateTimeFormatter get() {
    return newInstance(dateFormatProvider.get(), timeFormatProvider.get(), resProvider.get());
  }

  public static LoyaltyReportDateTimeFormatter_Factory create(
      Provider<DateFormat> dateFormatProvider, Provider<DateFormat> timeFormatProvider,
      Provider<Res> resProvider) {
    return new LoyaltyReportDateTimeFormatter_Factory(dateFormatProvider, timeFormatProvider, resProvider);
  }

  public static LoyaltyReportDateTimeFormatter newInstance(DateFormat dateFormat,
      DateFormat timeFormat, Res res) {
    return new LoyaltyReportDateTimeFormatter(dateFormat, timeFormat, res);
  }
}
