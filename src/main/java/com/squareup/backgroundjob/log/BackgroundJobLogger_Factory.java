/*
 * A Dagger factory for BackgroundJobLogger. Each get() call pulls Analytics from the provider and
 * builds a new logger, so no instance is shared between calls.
 */
package com.squareup.backgroundjob.log;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundJobLogger_Factory implements Factory<BackgroundJobLogger> {
  private final Provider<Analytics> analyticsProvider;

  public BackgroundJobLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BackgroundJobLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static BackgroundJobLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new BackgroundJobLogger_Factory(analyticsProvider);
  }

  /**
   * A static path for callers that already hold an Analytics instance, bypassing the provider.
   */
  public static BackgroundJobLogger newInstance(Analytics analytics) {
    return new BackgroundJobLogger(analytics);
  }
}
