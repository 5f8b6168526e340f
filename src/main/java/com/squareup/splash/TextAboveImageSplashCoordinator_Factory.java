/*
 * Creates TextAboveImageSplashCoordinator objects for Dagger from providers of the logged-out
 * scope runner, analytics and the text-above-image splash screen config. create() stores the three
 * providers, and each get() reads one value from each, in constructor order, and hands them to
 * newInstance(), which builds the coordinator directly.
 */
package com.squareup.splash;

import com.squareup.analytics.Analytics;
import com.squareup.ui.loggedout.LoggedOutScopeRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextAboveImageSplashCoordinator_Factory implements Factory<TextAboveImageSplashCoordinator> {
  private final Provider<LoggedOutScopeRunner> scopeRunnerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<TextAboveImageSplashScreenConfig> configProvider;

  public TextAboveImageSplashCoordinator_Factory(
      Provider<LoggedOutScopeRunner> scopeRunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TextAboveImageSplashScreenConfig> configProvider) {
    this.scopeRunnerProvider = scopeRunnerProvider;
    this.analyticsProvider = analyticsProvider;
    this.configProvider = configProvider;
  }

  @Override
  public TextAboveImageSplashCoordinator get() {
    // No instance is cached here: each get() yields a new coordinator, while whether the scope
    // runner, analytics or config are shared depends on their providers.
    return newInstance(scopeRunnerProvider.get(), analyticsProvider.get(), configProvider.get());
  }

  public static TextAboveImageSplashCoordinator_Factory create(
      Provider<LoggedOutScopeRunner> scopeRunnerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<TextAboveImageSplashScreenConfig> configProvider) {
    return new TextAboveImageSplashCoordinator_Factory(
        scopeRunnerProvider, analyticsProvider, configProvider);
  }

  /**
   * Usable without providers when the three dependencies are already built.
   */
  public static TextAboveImageSplashCoordinator newInstance(
      LoggedOutScopeRunner scopeRunner,
      Analytics analytics,
      TextAboveImageSplashScreenConfig config) {
    return new TextAboveImageSplashCoordinator(scopeRunner, analytics, config);
  }
}
