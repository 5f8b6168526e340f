/*
 * Supplies ScreenNavigationES1Logger to Dagger: get reads one Analytics from its provider on each
 * call and builds a new logger through newInstance.
 */
package com.squareup.navigation;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenNavigationES1Logger_Factory implements Factory<ScreenNavigationES1Logger> {
  private final Provider<Analytics> analyticsProvider;

  public ScreenNavigationES1Logger_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ScreenNavigationES1Logger get() {
    return newInstance(analyticsProvider.get());
  }

  public static ScreenNavigationES1Logger_Factory create(Provider<Analytics> analyticsProvider) {
    return new ScreenNavigationES1Logger_Factory(analyticsProvider);
  }

  /**
   * Direct construction path that needs no provider, for callers that already hold an Analytics.
   */
  public static ScreenNavigationES1Logger newInstance(Analytics analytics) {
    return new ScreenNavigationES1Logger(analytics);
  }
}
