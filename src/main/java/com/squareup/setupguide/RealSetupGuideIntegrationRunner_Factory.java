/*
 * Builds RealSetupGuideIntegrationRunner for dependency injection from five providers: the Flow,
 * the SetupGuideCache, the configuration, the feature flags and a SetupGuideHistoryChecker. The
 * constructor and create() only keep the providers; get() resolves them all in that order and
 * newInstance calls the runner constructor, so each get() returns a new runner.
 */
package com.squareup.setupguide;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealSetupGuideIntegrationRunner_Factory
    implements Factory<RealSetupGuideIntegrationRunner> {
  private final Provider<Flow> flowProvider;

  /**
   * Declared as the SetupGuideCache type rather than RealSetupGuideCache, so whatever the graph
   * binds to SetupGuideCache is what the runner receives.
   */
  private final Provider<SetupGuideCache> cacheProvider;

  private final Provider<SetupGuideConfiguration> configProvider;

  private final Provider<Features> featuresProvider;

  /**
   * The history checker is a nested type of the runner; this package also has factories for nested
   * MainActivity and Onboarding types of it, and which object arrives here depends on the graph's
   * bindings.
   */
  private final Provider<RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker>
      historyCheckerProvider;

  public RealSetupGuideIntegrationRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<SetupGuideCache> cacheProvider,
      Provider<SetupGuideConfiguration> configProvider,
      Provider<Features> featuresProvider,
      Provider<RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker> historyCheckerProvider) {
    this.flowProvider = flowProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.featuresProvider = featuresProvider;
    this.historyCheckerProvider = historyCheckerProvider;
  }

  @Override
  public RealSetupGuideIntegrationRunner get() {
    // All five get() calls happen on every request, one after another; a null provider surfaces
    // here as a NullPointerException.
    return newInstance(
        flowProvider.get(),
        cacheProvider.get(),
        configProvider.get(),
        featuresProvider.get(),
        historyCheckerProvider.get());
  }

  public static RealSetupGuideIntegrationRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<SetupGuideCache> cacheProvider,
      Provider<SetupGuideConfiguration> configProvider,
      Provider<Features> featuresProvider,
      Provider<RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker> historyCheckerProvider) {
    return new RealSetupGuideIntegrationRunner_Factory(
        flowProvider,
        cacheProvider,
        configProvider,
        featuresProvider,
        historyCheckerProvider);
  }

  public static RealSetupGuideIntegrationRunner newInstance(
      Flow flow,
      SetupGuideCache cache,
      SetupGuideConfiguration config,
      Features features,
      RealSetupGuideIntegrationRunner.SetupGuideHistoryChecker historyChecker) {
    return new RealSetupGuideIntegrationRunner(
        flow,
        cache,
        config,
        features,
        historyChecker);
  }
}
