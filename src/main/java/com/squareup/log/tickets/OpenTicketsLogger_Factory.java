/*
 * Dagger factory that builds an OpenTicketsLogger from five providers: Analytics, Clock, the money
 * formatter, CurrencyCode and the CDP logger. get() takes one value from each provider on every
 * call and passes them to newInstance in the constructor's parameter order. Each call therefore
 * returns a new logger with its own stopwatch state. create builds the factory from providers, and
 * newInstance builds a logger from ready values without any providers.
 */
package com.squareup.log.tickets;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.text.Formatter;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsLogger_Factory implements Factory<OpenTicketsLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Formatter<Money>> moneyFormatterProvider;

  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider;

  public OpenTicketsLogger_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.posEs2CdpLoggerProvider = posEs2CdpLoggerProvider;
  }

  @Override
  public OpenTicketsLogger get() {
    // Because each call returns a new logger, a stopwatch started on one returned logger cannot be
    // stopped through another.
    return newInstance(
        analyticsProvider.get(),
        clockProvider.get(),
        moneyFormatterProvider.get(),
        currencyCodeProvider.get(),
        posEs2CdpLoggerProvider.get());
  }

  public static OpenTicketsLogger_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<Formatter<Money>> moneyFormatterProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<PosEs2CdpLogger> posEs2CdpLoggerProvider) {
    return new OpenTicketsLogger_Factory(
        analyticsProvider,
        clockProvider,
        moneyFormatterProvider,
        currencyCodeProvider,
        posEs2CdpLoggerProvider);
  }

  /**
   * Passes the arguments to the constructor in the same order, with no checks or defaults.
   */
  public static OpenTicketsLogger newInstance(
      Analytics analytics,
      Clock clock,
      Formatter<Money> moneyFormatter,
      CurrencyCode currencyCode,
      PosEs2CdpLogger posEs2CdpLogger) {
    return new OpenTicketsLogger(
        analytics, clock, moneyFormatter, currencyCode, posEs2CdpLogger);
  }
}
