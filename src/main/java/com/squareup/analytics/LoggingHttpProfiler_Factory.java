/*
 * Dagger factory for LoggingHttpProfiler that wraps its Analytics provider in DoubleCheck.lazy, so
 * each profiler it builds resolves Analytics at most once, on first use, rather than at
 * construction.
 */
package com.squareup.analytics;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggingHttpProfiler_Factory implements Factory<LoggingHttpProfiler> {
  private final Provider<Analytics> analyticsProvider;

  public LoggingHttpProfiler_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoggingHttpProfiler get() {
    return newInstance(DoubleCheck.lazy(analyticsProvider));
  }

  public static LoggingHttpProfiler_Factory create(Provider<Analytics> analyticsProvider) {
    return new LoggingHttpProfiler_Factory(analyticsProvider);
  }

  /**
   * Callers passing their own Lazy control when and how often Analytics is resolved.
   */
  public static LoggingHttpProfiler newInstance(Lazy<Analytics> analytics) {
    return new LoggingHttpProfiler(analytics);
  }
}
