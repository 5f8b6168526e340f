/*
 * Supplies BillHistoryAnalytics for dependency injection: each get() call takes an Analytics from
 * the held provider and passes it to newInstance, so every call builds a new BillHistoryAnalytics.
 */
package com.squareup.ui.activity.billhistory;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillHistoryAnalytics_Factory implements Factory<BillHistoryAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public BillHistoryAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BillHistoryAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static BillHistoryAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new BillHistoryAnalytics_Factory(analyticsProvider);
  }

  public static BillHistoryAnalytics newInstance(Analytics analytics) {
    return new BillHistoryAnalytics(analytics);
  }
}
