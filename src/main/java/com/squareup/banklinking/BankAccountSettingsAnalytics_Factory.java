/*
 * Supplies BankAccountSettingsAnalytics instances from a Provider of the general Analytics
 * dependency; get resolves the Provider and constructs through newInstance.
 */
package com.squareup.banklinking;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSettingsAnalytics_Factory implements Factory<BankAccountSettingsAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  public BankAccountSettingsAnalytics_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new wrapper on every call rather than reusing one.
   */
  @Override
  public BankAccountSettingsAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static BankAccountSettingsAnalytics_Factory create(Provider<Analytics> analyticsProvider) {
    return new BankAccountSettingsAnalytics_Factory(analyticsProvider);
  }

  /**
   * Builds directly from an Analytics value without a Provider.
   */
  public static BankAccountSettingsAnalytics newInstance(Analytics analytics) {
    return new BankAccountSettingsAnalytics(analytics);
  }
}
