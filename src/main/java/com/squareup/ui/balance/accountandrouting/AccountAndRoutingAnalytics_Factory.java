/*
 * Dagger factory for AccountAndRoutingAnalytics: get() asks the logger provider for a
 * BizBankAnalyticsLogger and hands it to newInstance(), the single place the constructor is
 * called.
 */
package com.squareup.ui.balance.accountandrouting;

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountAndRoutingAnalytics_Factory implements Factory<AccountAndRoutingAnalytics> {
  private final Provider<BizBankAnalyticsLogger> analyticsLoggerProvider;

  public AccountAndRoutingAnalytics_Factory(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public AccountAndRoutingAnalytics get() {
    // The logger is fetched at get() time rather than in the constructor, so building the factory
    // does not create a logger.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static AccountAndRoutingAnalytics_Factory create(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    return new AccountAndRoutingAnalytics_Factory(analyticsLoggerProvider);
  }

  public static AccountAndRoutingAnalytics newInstance(BizBankAnalyticsLogger analyticsLogger) {
    return new AccountAndRoutingAnalytics(analyticsLogger);
  }
}
