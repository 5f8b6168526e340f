/*
 * Builds LoyaltyReportDateRangeService objects for dependency injection from a clock provider and
 * a date-converter provider. The constructor only stores the two providers. Each get call asks
 * both providers for a value and passes the values to newInstance, so whether any instance is
 * shared depends on the providers it is given.
 */
package com.squareup.loyaltyreport.model;

import com.squareup.util.Clock;
import com.squareup.util.threeten.LocalDateConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyReportDateRangeService_Factory implements Factory<LoyaltyReportDateRangeService> {
  private final Provider<Clock> clockProvider;

  private final Provider<LocalDateConverter> localDateConverterProvider;

  public LoyaltyReportDateRangeService_Factory(Provider<Clock> clockProvider,
      Provider<LocalDateConverter> localDateConverterProvider) {
    this.clockProvider = clockProvider;
    this.localDateConverterProvider = localDateConverterProvider;
  }

  @Override
  public LoyaltyReportDateRangeService get() {
    // The providers are read in constructor-parameter order, clock first and then converter, and a
    // new service is built on every call.
    return newInstance(clockProvider.get(), localDateConverterProvider.get());
  }

  public static LoyaltyReportDateRangeService_Factory create(Provider<Clock> clockProvider,
      Provider<LocalDateConverter> localDateConverterProvider) {
    return new LoyaltyReportDateRangeService_Factory(clockProvider, localDateConverterProvider);
  }

  public static LoyaltyReportDateRangeService newInstance(Clock clock,
      LocalDateConverter localDateConverter) {
    return new LoyaltyReportDateRangeService(clock, localDateConverter);
  }
}
