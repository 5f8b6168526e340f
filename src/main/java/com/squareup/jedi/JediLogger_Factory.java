/*
 * Supplies JediLogger instances by resolving the Analytics dependency on each get() and handing it
 * to the constructor through newInstance(), which a caller holding a resolved Analytics can also
 * use directly.
 */
package com.squareup.jedi;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JediLogger_Factory implements Factory<JediLogger> {
  private final Provider<Analytics> eventStreamAnalyticsProvider;

  public JediLogger_Factory(Provider<Analytics> eventStreamAnalyticsProvider) {
    this.eventStreamAnalyticsProvider = eventStreamAnalyticsProvider;
  }

  @Override
  public JediLogger get() {
    return newInstance(eventStreamAnalyticsProvider.get());
  }

  public static JediLogger_Factory create(Provider<Analytics> eventStreamAnalyticsProvider) {
    return new JediLogger_Factory(eventStreamAnalyticsProvider);
  }

  public static JediLogger newInstance(Analytics eventStreamAnalytics) {
    return new JediLogger(eventStreamAnalytics);
  }
}
