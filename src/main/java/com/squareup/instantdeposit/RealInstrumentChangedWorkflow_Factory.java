/*
 * Creates RealInstrumentChangedWorkflow for Dagger. It resolves an InstantDepositAnalytics on each
 * get() and passes it to the workflow's constructor through newInstance.
 */
package com.squareup.instantdeposit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInstrumentChangedWorkflow_Factory
    implements Factory<RealInstrumentChangedWorkflow> {
  /**
   * Typed as InstantDepositAnalytics rather than RealInstantDepositAnalytics, so the workflow
   * receives whatever object the graph binds to that type.
   */
  private final Provider<InstantDepositAnalytics> analyticsProvider;

  public RealInstrumentChangedWorkflow_Factory(
      Provider<InstantDepositAnalytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealInstrumentChangedWorkflow get() {
    return newInstance(analyticsProvider.get());
  }

  public static RealInstrumentChangedWorkflow_Factory create(
      Provider<InstantDepositAnalytics> analyticsProvider) {
    return new RealInstrumentChangedWorkflow_Factory(analyticsProvider);
  }

  public static RealInstrumentChangedWorkflow newInstance(InstantDepositAnalytics analytics) {
    return new RealInstrumentChangedWorkflow(analytics);
  }
}
