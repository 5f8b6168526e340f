/*
 * Supplies DateRangeSelectorWorkflow objects to Dagger: the factory holds an Analytics provider,
 * and each get() fetches an Analytics value from it and builds a new workflow through newInstance,
 * which callers can also use directly with an Analytics object they already have.
 */
package com.squareup.loyaltyreport.daterangeselector;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateRangeSelectorWorkflow_Factory
    implements Factory<DateRangeSelectorWorkflow> {
  private final Provider<Analytics> analyticsProvider;

  public DateRangeSelectorWorkflow_Factory(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DateRangeSelectorWorkflow get() {
    return newInstance(analyticsProvider.get());
  }

  public static DateRangeSelectorWorkflow_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new DateRangeSelectorWorkflow_Factory(analyticsProvider);
  }

  public static DateRangeSelectorWorkflow newInstance(Analytics analytics) {
    return new DateRangeSelectorWorkflow(analytics);
  }
}
