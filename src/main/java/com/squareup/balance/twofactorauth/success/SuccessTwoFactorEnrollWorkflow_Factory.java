/*
 * Supplies SuccessTwoFactorEnrollWorkflow instances from a Provider of the analytics dependency.
 * create only stores the Provider; get resolves it and passes the value to newInstance, which
 * calls the workflow constructor.
 */
package com.squareup.balance.twofactorauth.success;

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessTwoFactorEnrollWorkflow_Factory implements Factory<SuccessTwoFactorEnrollWorkflow> {
  private final Provider<BalanceTwoFactorAnalytics> analyticsProvider;

  public SuccessTwoFactorEnrollWorkflow_Factory(
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A fresh workflow comes back from each call; whether the analytics object is shared is up to
   * its Provider.
   */
  @Override
  public SuccessTwoFactorEnrollWorkflow get() {
    return newInstance(analyticsProvider.get());
  }

  public static SuccessTwoFactorEnrollWorkflow_Factory create(
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    return new SuccessTwoFactorEnrollWorkflow_Factory(analyticsProvider);
  }

  public static SuccessTwoFactorEnrollWorkflow newInstance(BalanceTwoFactorAnalytics analytics) {
    return new SuccessTwoFactorEnrollWorkflow(analytics);
  }
}
