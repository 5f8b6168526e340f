/*
 * Creates EstimateHistoryHelper from a locale provider, a date format, a clock and resources.
 * Unlike the other three dependencies, the locale is never resolved here: get hands the
 * Provider<Locale> itself to newInstance, so the helper receives the provider rather than a fixed
 * Locale.
 */
package com.squareup.invoices.estimates.history;

import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import java.text.DateFormat;
import java.util.Locale;

import javax.inject.Provider;

public final class EstimateHistoryHelper_Factory implements Factory<EstimateHistoryHelper> {
  private final Provider<Locale> localeProvider;

  private final Provider<DateFormat> dateFormatProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Res> resProvider;

  public EstimateHistoryHelper_Factory(Provider<Locale> localeProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    this.localeProvider = localeProvider;
    this.dateFormatProvider = dateFormatProvider;
    this.clockProvider = clockProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EstimateHistoryHelper get() {
    // localeProvider is passed without calling get(), while the other three are resolved now. The
    // helper therefore gets a fresh locale lookup whenever it calls the provider, instead of a
    // value captured at construction.
    return newInstance(localeProvider, dateFormatProvider.get(), clockProvider.get(), resProvider.get());
  }

  public static EstimateHistoryHelper_Factory create(Provider<Locale> localeProvider,
      Provider<DateFormat> dateFormatProvider, Provider<Clock> clockProvider,
      Provider<Res> resProvider) {
    return new EstimateHistoryHelper_Factory(localeProvider, dateFormatProvider, clockProvider, resProvider);
  }

  public static EstimateHistoryHelper newInstance(Provider<Locale> localeProvider,
      DateFormat dateFormat, Clock clock, Res res) {
    return new EstimateHistoryHelper(localeProvider, dateFormat, clock, res);
  }
}
