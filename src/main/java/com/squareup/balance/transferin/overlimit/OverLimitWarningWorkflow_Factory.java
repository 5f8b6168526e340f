/*
 * Provides OverLimitWarningWorkflow instances, each built around a CheckDepositAnalytics object
 * obtained from the held provider at the moment get() runs.
 */
package com.squareup.balance.transferin.overlimit;

import com.squareup.checkdeposit.CheckDepositAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class OverLimitWarningWorkflow_Factory implements Factory<OverLimitWarningWorkflow> {
  private final Provider<CheckDepositAnalytics> analyticsProvider;

  public OverLimitWarningWorkflow_Factory(Provider<CheckDepositAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OverLimitWarningWorkflow get() {
    // The analytics dependency is resolved on every call; newInstance() can be used directly when
    // an analytics object is already at hand.
    return newInstance(analyticsProvider.get());
  }

  public static OverLimitWarningWorkflow_Factory create(
      Provider<CheckDepositAnalytics> analyticsProvider) {
    return new OverLimitWarningWorkflow_Factory(analyticsProvider);
  }

  public static OverLimitWarningWorkflow newInstance(CheckDepositAnalytics analytics) {
    return new OverLimitWarningWorkflow(analytics);
  }
}
