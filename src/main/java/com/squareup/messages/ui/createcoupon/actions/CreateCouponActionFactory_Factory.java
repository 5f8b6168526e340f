/*
 * Builds CreateCouponActionFactory objects from four providers: analytics, the currency code, a
 * money formatter and a percentage formatter. The providers are only stored at construction. get()
 * resolves each one and passes the values to newInstance, which calls the action factory
 * constructor.
 */
package com.squareup.messages.ui.createcoupon.actions;

import com.squareup.messages.ui.common.MessagesAnalytics;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Percentage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateCouponActionFactory_Factory implements Factory<CreateCouponActionFactory> {
  private final Provider<MessagesAnalytics> analyticsProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  /**
   * Both formatter providers share the Formatter type and differ only in the type argument, Money
   * here and Percentage below. That type argument alone keeps them apart when the constructor or
   * create is wired.
   */
  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public CreateCouponActionFactory_Factory(Provider<MessagesAnalytics> analyticsProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  @Override
  public CreateCouponActionFactory get() {
    // Each call resolves all four providers again, left to right, so the currency code and
    // formatters are whatever those providers return at that moment. A new action factory results
    // each time.
    return newInstance(analyticsProvider.get(), currencyCodeProvider.get(), moneyFormatterProvider.get(), percentageFormatterProvider.get());
  }

  public static CreateCouponActionFactory_Factory create(
      Provider<MessagesAnalytics> analyticsProvider, Provider<CurrencyCode> currencyCodeProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new CreateCouponActionFactory_Factory(analyticsProvider, currencyCodeProvider, moneyFormatterProvider, percentageFormatterProvider);
  }

  /**
   * Builds an action factory straight from resolved values, and get() routes through this method.
   */
  public static CreateCouponActionFactory newInstance(MessagesAnalytics analytics,
      CurrencyCode currencyCode, Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new CreateCouponActionFactory(analytics, currencyCode, moneyFormatter, percentageFormatter);
  }
}
