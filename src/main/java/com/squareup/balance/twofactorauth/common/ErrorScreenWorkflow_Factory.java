/*
 * Builds ErrorScreenWorkflow objects for dependency injection from a Provider of the analytics
 * dependency. create only stores the Provider; get resolves it and hands the value to newInstance,
 * which calls the constructor.
 */
package com.squareup.balance.twofactorauth.common;

import com.squareup.balance.twofactorauth.analytics.BalanceTwoFactorAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorScreenWorkflow_Factory implements Factory<ErrorScreenWorkflow> {
  private final Provider<BalanceTwoFactorAnalytics> analyticsProvider;

  public ErrorScreenWorkflow_Factory(Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call asks the Provider again and builds a new workflow, so no instance is cached here.
   */
  @Override
  public ErrorScreenWorkflow get() {
    return newInstance(analyticsProvider.get());
  }

  public static ErrorScreenWorkflow_Factory create(
      Provider<BalanceTwoFactorAnalytics> analyticsProvider) {
    return new ErrorScreenWorkflow_Factory(analyticsProvider);
  }

  public static ErrorScreenWorkflow newInstance(BalanceTwoFactorAnalytics analytics) {
    return new ErrorScreenWorkflow(analytics);
  }
}
