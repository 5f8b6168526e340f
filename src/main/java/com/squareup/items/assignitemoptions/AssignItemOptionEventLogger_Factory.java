/*
 * Builds an AssignItemOptionEventLogger for Dagger. get() takes an Analytics from the stored
 * provider and hands it to newInstance, so each call returns a new logger.
 */
package com.squareup.items.assignitemoptions;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignItemOptionEventLogger_Factory implements Factory<AssignItemOptionEventLogger> {
  private final Provider<Analytics> analyticsProvider;

  public AssignItemOptionEventLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AssignItemOptionEventLogger get() {
    // The Analytics is fetched when get() runs, not when the factory is built, so each logger gets
    // whatever the provider returns at that moment.
    return newInstance(analyticsProvider.get());
  }

  public static AssignItemOptionEventLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new AssignItemOptionEventLogger_Factory(analyticsProvider);
  }

  public static AssignItemOptionEventLogger newInstance(Analytics analytics) {
    return new AssignItemOptionEventLogger(analytics);
  }
}
