/*
 * Builds RealBizBankingAnalyticsLogger objects for dependency injection, fetching an Analytics
 * from the stored provider on each get() and handing it to the constructor through newInstance.
 */
package com.squareup.balance.core.analytics;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealBizBankingAnalyticsLogger_Factory implements Factory<RealBizBankingAnalyticsLogger> {
  private final Provider<Analytics> analyticsProvider;

  public RealBizBankingAnalyticsLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call constructs a new logger and the factory caches nothing, so whether loggers share one
   * Analytics depends on how that provider is bound.
   */
  @Override
  public RealBizBankingAnalyticsLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealBizBankingAnalyticsLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new RealBizBankingAnalyticsLogger_Factory(analyticsProvider);
  }

  public static RealBizBankingAnalyticsLogger newInstance(Analytics analytics) {
    return new RealBizBankingAnalyticsLogger(analytics);
  }
}
