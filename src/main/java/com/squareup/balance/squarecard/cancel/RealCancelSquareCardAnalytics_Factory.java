/*
 * Builds RealCancelSquareCardAnalytics for Dagger from a BizBankAnalyticsLogger provider, which is
 * resolved only when get() runs.
 */
package com.squareup.balance.squarecard.cancel;

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCancelSquareCardAnalytics_Factory implements Factory<RealCancelSquareCardAnalytics> {
  private final Provider<BizBankAnalyticsLogger> analyticsLoggerProvider;

  public RealCancelSquareCardAnalytics_Factory(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    this.analyticsLoggerProvider = analyticsLoggerProvider;
  }

  @Override
  public RealCancelSquareCardAnalytics get() {
    // Resolves the logger provider once per call and wraps the result in a new analytics object.
    // Whether successive objects share one logger depends on how that provider is bound.
    return newInstance(analyticsLoggerProvider.get());
  }

  public static RealCancelSquareCardAnalytics_Factory create(
      Provider<BizBankAnalyticsLogger> analyticsLoggerProvider) {
    return new RealCancelSquareCardAnalytics_Factory(analyticsLoggerProvider);
  }

  public static RealCancelSquareCardAnalytics newInstance(BizBankAnalyticsLogger analyticsLogger) {
    return new RealCancelSquareCardAnalytics(analyticsLogger);
  }
}
