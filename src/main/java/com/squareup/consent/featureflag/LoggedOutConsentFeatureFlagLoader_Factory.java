/*
 * Builds LoggedOutConsentFeatureFlagLoader objects from three dependencies: the logged-out feature
 * flag service, the rollout flag setter and the load status. create() and the constructor only
 * store providers, which defers every lookup until get(). Each get() resolves all three providers
 * and forwards the values through newInstance(), so the constructor is called in one place and
 * each call yields a new loader.
 */
package com.squareup.consent.featureflag;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoggedOutConsentFeatureFlagLoader_Factory implements Factory<LoggedOutConsentFeatureFlagLoader> {
  private final Provider<ConsentLoggedOutFeatureFlagService> featureFlagServiceProvider;

  private final Provider<ConsentRolloutFeatureFlagSetter> appScopeFlagSetterProvider;

  private final Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider;

  public LoggedOutConsentFeatureFlagLoader_Factory(
      Provider<ConsentLoggedOutFeatureFlagService> featureFlagServiceProvider,
      Provider<ConsentRolloutFeatureFlagSetter> appScopeFlagSetterProvider,
      Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider) {
    this.featureFlagServiceProvider = featureFlagServiceProvider;
    this.appScopeFlagSetterProvider = appScopeFlagSetterProvider;
    this.featureFlagLoadStatusProvider = featureFlagLoadStatusProvider;
  }

  @Override public LoggedOutConsentFeatureFlagLoader get() {
    // Java evaluates arguments left to right, so the providers are asked in the order service,
    // setter, then load status, and an exception from one stops the later lookups and the build.
    return newInstance(featureFlagServiceProvider.get(), appScopeFlagSetterProvider.get(), featureFlagLoadStatusProvider.get());
  }

  public static LoggedOutConsentFeatureFlagLoader_Factory create(
      Provider<ConsentLoggedOutFeatureFlagService> featureFlagServiceProvider,
      Provider<ConsentRolloutFeatureFlagSetter> appScopeFlagSetterProvider,
      Provider<ConsentFeatureFlagsLoadStatus> featureFlagLoadStatusProvider) {
    return new LoggedOutConsentFeatureFlagLoader_Factory(featureFlagServiceProvider, appScopeFlagSetterProvider, featureFlagLoadStatusProvider);
  }

  /**
   * Takes ready instances instead of providers and passes them to the constructor in the same
   * order as they are declared here.
   */
  public static LoggedOutConsentFeatureFlagLoader newInstance(
      ConsentLoggedOutFeatureFlagService featureFlagService,
      ConsentRolloutFeatureFlagSetter appScopeFlagSetter,
      ConsentFeatureFlagsLoadStatus featureFlagLoadStatus) {
    return new LoggedOutConsentFeatureFlagLoader(featureFlagService, appScopeFlagSetter, featureFlagLoadStatus);
  }
}
