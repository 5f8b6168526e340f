/*
 * Builds HudToasterLogger objects for Dagger. get() pulls an Analytics from the stored provider
 * and hands it to newInstance, so each call constructs a new logger.
 */
package com.squareup.hudtoaster.log;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HudToasterLogger_Factory implements Factory<HudToasterLogger> {
  /**
   * Read lazily, only when get() runs, not when the factory is built.
   */
  private final Provider<Analytics> analyticsProvider;

  public HudToasterLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public HudToasterLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static HudToasterLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new HudToasterLogger_Factory(analyticsProvider);
  }

  public static HudToasterLogger newInstance(Analytics analytics) {
    return new HudToasterLogger(analytics);
  }
}
