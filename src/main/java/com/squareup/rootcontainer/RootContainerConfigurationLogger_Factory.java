/*
 * Builds RootContainerConfigurationLogger from three providers: AppRefreshCrashLogger,
 * RootContainerConfiguration and Analytics. Each get() reads every provider once, in constructor
 * order, and hands the three values to newInstance, which passes them to the constructor. The
 * configuration dependency is typed as RootContainerConfiguration, so whatever binding the graph
 * supplies for that type is used rather than a fixed class. create() builds a separate factory
 * around the given providers on each call.
 */
package com.squareup.rootcontainer;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootContainerConfigurationLogger_Factory implements Factory<RootContainerConfigurationLogger> {
  private final Provider<AppRefreshCrashLogger> appRefreshCrashLoggerProvider;

  /**
   * This field is typed on RootContainerConfiguration, not a concrete class, so the bound
   * implementation is chosen outside this factory.
   */
  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<Analytics> analyticsProvider;

  public RootContainerConfigurationLogger_Factory(
      Provider<AppRefreshCrashLogger> appRefreshCrashLoggerProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<Analytics> analyticsProvider) {
    this.appRefreshCrashLoggerProvider = appRefreshCrashLoggerProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RootContainerConfigurationLogger get() {
    return newInstance(
        appRefreshCrashLoggerProvider.get(),
        rootContainerConfigurationProvider.get(),
        analyticsProvider.get());
  }

  public static RootContainerConfigurationLogger_Factory create(
      Provider<AppRefreshCrashLogger> appRefreshCrashLoggerProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<Analytics> analyticsProvider) {
    return new RootContainerConfigurationLogger_Factory(
        appRefreshCrashLoggerProvider, rootContainerConfigurationProvider, analyticsProvider);
  }

  /**
   * This static path is for callers that already hold all three objects, and it forwards them
   * unchanged to the constructor.
   */
  public static RootContainerConfigurationLogger newInstance(
      AppRefreshCrashLogger appRefreshCrashLogger,
      RootContainerConfiguration rootContainerConfiguration,
      Analytics analytics) {
    return new RootContainerConfigurationLogger(
        appRefreshCrashLogger, rootContainerConfiguration, analytics);
  }
}
