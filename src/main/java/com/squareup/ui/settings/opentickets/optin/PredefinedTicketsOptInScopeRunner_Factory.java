/*
 * Builds PredefinedTicketsOptInScopeRunner from an Analytics provider. Each get call asks the
 * provider for a value and constructs a new runner.
 */
package com.squareup.ui.settings.opentickets.optin;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredefinedTicketsOptInScopeRunner_Factory implements Factory<PredefinedTicketsOptInScopeRunner> {
  private final Provider<Analytics> analyticsProvider;

  public PredefinedTicketsOptInScopeRunner_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PredefinedTicketsOptInScopeRunner get() {
    return newInstance(analyticsProvider.get());
  }

  public static PredefinedTicketsOptInScopeRunner_Factory create(
      Provider<Analytics> analyticsProvider) {
    return new PredefinedTicketsOptInScopeRunner_Factory(analyticsProvider);
  }

  /**
   * Builds a runner from an Analytics value that the caller already holds, without using a
   * provider.
   */
  public static PredefinedTicketsOptInScopeRunner newInstance(Analytics analytics) {
    return new PredefinedTicketsOptInScopeRunner(analytics);
  }
}
