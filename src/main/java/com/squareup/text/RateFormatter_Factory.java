/*
 * Dagger factory that builds a RateFormatter from three providers: resources, a money formatter
 * and a percentage formatter. The providers are stored at construction and resolved again on every
 * get, so each call yields a new RateFormatter.
 */
package com.squareup.text;

import com.squareup.protos.common.Money;
import com.squareup.util.Percentage;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateFormatter_Factory implements Factory<RateFormatter> {
  private final Provider<Res> resProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<Formatter<Percentage>> percentageFormatterProvider;

  public RateFormatter_Factory(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    this.resProvider = resProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.percentageFormatterProvider = percentageFormatterProvider;
  }

  /**
   * Calls get on each provider once per call and passes the results to newInstance; nothing is
   * cached here.
   */
  @Override public RateFormatter get() {
    return newInstance(resProvider.get(), moneyFormatterProvider.get(),
        percentageFormatterProvider.get());
  }

  public static RateFormatter_Factory create(Provider<Res> resProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<Formatter<Percentage>> percentageFormatterProvider) {
    return new RateFormatter_Factory(resProvider, moneyFormatterProvider, percentageFormatterProvider);
  }

  /**
   * Lets callers build a RateFormatter directly from dependencies they have already resolved.
   */
  public static RateFormatter newInstance(Res res, Formatter<Money> moneyFormatter,
      Formatter<Percentage> percentageFormatter) {
    return new RateFormatter(res, moneyFormatter, percentageFormatter);
  }
}
