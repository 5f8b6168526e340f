/*
 * Supplies RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity objects built
 * from a Flow; the Flow provider kept by the constructor is resolved on each get(), and
 * newInstance constructs a new checker with it.
 */
package com.squareup.setupguide;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_MainActivity_Factory
    implements Factory<RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity> {
  private final Provider<Flow> flowProvider;

  public RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_MainActivity_Factory(
      Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity get() {
    // Looking up the Flow at call time means each checker gets the Flow the provider returns at
    // that moment, not one captured when the factory was created.
    return newInstance(flowProvider.get());
  }

  public static
      RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_MainActivity_Factory
      create(Provider<Flow> flowProvider) {
    return new RealSetupGuideIntegrationRunner_SetupGuideHistoryChecker_MainActivity_Factory(
        flowProvider);
  }

  public static RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity newInstance(
      Flow flow) {
    return new RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker.MainActivity(flow);
  }
}
