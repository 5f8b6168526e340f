/*
 * Supplies SpeedTestLogger objects to Dagger, each built around the Analytics value its provider
 * returns; get() asks the provider anew on every call and forwards the result to newInstance(),
 * which runs the constructor.
 */
package com.squareup.speedtest;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeedTestLogger_Factory implements Factory<SpeedTestLogger> {
  private final Provider<Analytics> analyticsProvider;

  public SpeedTestLogger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SpeedTestLogger get() {
    return newInstance(analyticsProvider.get());
  }

  public static SpeedTestLogger_Factory create(Provider<Analytics> analyticsProvider) {
    return new SpeedTestLogger_Factory(analyticsProvider);
  }

  public static SpeedTestLogger newInstance(Analytics analytics) {
    return new SpeedTestLogger(analytics);
  }
}
