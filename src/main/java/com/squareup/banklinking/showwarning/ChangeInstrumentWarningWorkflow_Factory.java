/*
 * Builds a ChangeInstrumentWarningWorkflow for Dagger. get resolves the stored
 * InstantDepositAnalytics provider and passes the result to newInstance, which constructs a new
 * workflow on each call. create wraps a provider in a new factory, and newInstance can be called
 * directly when the analytics object is already at hand.
 */
package com.squareup.banklinking.showwarning;

import com.squareup.instantdeposit.InstantDepositAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeInstrumentWarningWorkflow_Factory implements Factory<ChangeInstrumentWarningWorkflow> {
  private final Provider<InstantDepositAnalytics> analyticsProvider;

  public ChangeInstrumentWarningWorkflow_Factory(
      Provider<InstantDepositAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChangeInstrumentWarningWorkflow get() {
    return newInstance(analyticsProvider.get());
  }

  public static ChangeInstrumentWarningWorkflow_Factory create(
      Provider<InstantDepositAnalytics> analyticsProvider) {
    return new ChangeInstrumentWarningWorkflow_Factory(analyticsProvider);
  }

  public static ChangeInstrumentWarningWorkflow newInstance(InstantDepositAnalytics analytics) {
    return new ChangeInstrumentWarningWorkflow(analytics);
  }
}
