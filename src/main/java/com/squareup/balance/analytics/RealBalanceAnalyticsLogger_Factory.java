/*
 * Supplies RealBalanceAnalyticsLogger to Dagger: the stored EventstreamV2 provider is resolved on
 * each get() call and the result is passed to newInstance, which calls the logger's constructor.
 */
package com.squareup.balance.analytics;

import com.squareup.eventstream.v2.EventstreamV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealBalanceAnalyticsLogger_Factory implements Factory<RealBalanceAnalyticsLogger> {
  private final Provider<EventstreamV2> es2LoggerProvider;

  public RealBalanceAnalyticsLogger_Factory(Provider<EventstreamV2> es2LoggerProvider) {
    this.es2LoggerProvider = es2LoggerProvider;
  }

  @Override
  public RealBalanceAnalyticsLogger get() {
    return newInstance(es2LoggerProvider.get());
  }

  public static RealBalanceAnalyticsLogger_Factory create(
      Provider<EventstreamV2> es2LoggerProvider) {
    return new RealBalanceAnalyticsLogger_Factory(es2LoggerProvider);
  }

  /**
   * Lets callers build the logger directly from an EventstreamV2 without going through a Provider.
   */
  public static RealBalanceAnalyticsLogger newInstance(EventstreamV2 es2Logger) {
    return new RealBalanceAnalyticsLogger(es2Logger);
  }
}
