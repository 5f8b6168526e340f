/*
 * Creates RealSecureTouchEventStreamLogger instances that receive an Analytics object; get
 * resolves the Analytics provider on each call and delegates to newInstance.
 */
package com.squareup.securetouch;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSecureTouchEventStreamLogger_Factory
    implements Factory<RealSecureTouchEventStreamLogger> {
  private final Provider<Analytics> analyticsProvider;

  public RealSecureTouchEventStreamLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealSecureTouchEventStreamLogger get() {
    // A new logger is built per call, though they may all share one Analytics if that binding is
    // scoped.
    return newInstance(analyticsProvider.get());
  }

  public static RealSecureTouchEventStreamLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new RealSecureTouchEventStreamLogger_Factory(analyticsProvider);
  }

  public static RealSecureTouchEventStreamLogger newInstance(Analytics analytics) {
    return new RealSecureTouchEventStreamLogger(analytics);
  }
}
