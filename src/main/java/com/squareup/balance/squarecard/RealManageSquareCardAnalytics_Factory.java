/*
 * Creates RealManageSquareCardAnalytics from a BizBankAnalyticsLogger provider. create wraps the
 * provider, and get resolves it and forwards the logger to newInstance, which calls the
 * constructor.
 */
package com.squareup.balance.squarecard;

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealManageSquareCardAnalytics_Factory implements Factory<RealManageSquareCardAnalytics> {
  private final Provider<BizBankAnalyticsLogger> analyticsLoggerProvider;

  public RealManageSquareCardAnalytics_Factory(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RealManageSquareCardAnalytics get() {
    // The logger is looked up again on each call, so every analytics object receives whatever the
    // provider returns at that moment.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static RealManageSquareCardAnalytics_Factory create(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    return new RealManageSquareCardAnalytics_Factory(analyticsLoggerProvider);
  }

  public static RealManageSquareCardAnalytics newInstance(BizBankAnalyticsLogger analyticsLogger) {
    return new RealManageSquareCardAnalytics(analyticsLogger);
  }
}
