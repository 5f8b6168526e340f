/*
 * Dagger factory for EventStreamCommonCrashLogger; get resolves Analytics from its provider and
 * passes it to newInstance.
 */
package com.squareup.log;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventStreamCommonCrashLogger_Factory implements Factory<EventStreamCommonCrashLogger> {
  private final Provider<Analytics> analyticsProvider;

  public EventStreamCommonCrashLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EventStreamCommonCrashLogger get() {
    // Builds a new logger on every call; newInstance can also be called directly when an Analytics
    // is already at hand.
    return newInstance(analyticsProvider.get());
  }

  public static EventStreamCommonCrashLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new EventStreamCommonCrashLogger_Factory(analyticsProvider);
  }

  public static EventStreamCommonCrashLogger newInstance(Analytics analytics) {
    return new EventStreamCommonCrashLogger(analytics);
  }
}
