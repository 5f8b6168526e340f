/*
 * Builds RegisterExceptionHandler.Deps for dependency injection from four providers. get()
 * resolves the logger set, the notification display and the login status provider on every call,
 * but it passes the Features provider through unresolved, so Deps reads Features only when it
 * needs them. create() wraps the providers in a factory, and newInstance() builds Deps directly
 * from values the caller has already resolved.
 */
package com.squareup.log;

import com.squareup.account.MoreThanPosLoggedInStatusProvider;
import com.squareup.crash.CrashAdditionalLogger;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class RegisterExceptionHandler_Deps_Factory
    implements Factory<RegisterExceptionHandler.Deps> {
  private final Provider<Set<CrashAdditionalLogger>> additionalLoggersProvider;

  /**
   * Kept as a Provider and never resolved here, because the Deps constructor takes
   * Provider<Features> itself.
   */
  private final Provider<Features> featuresProvider;

  private final Provider<CrashNotificationDisplay> crashNotificationDisplayProvider;

  private final Provider<MoreThanPosLoggedInStatusProvider> loggedInStatusProvider;

  public RegisterExceptionHandler_Deps_Factory(
      Provider<Set<CrashAdditionalLogger>> additionalLoggersProvider,
      Provider<Features> featuresProvider,
      Provider<CrashNotificationDisplay> crashNotificationDisplayProvider,
      Provider<MoreThanPosLoggedInStatusProvider> loggedInStatusProvider) {
    this.additionalLoggersProvider = additionalLoggersProvider;
    this.featuresProvider = featuresProvider;
    this.crashNotificationDisplayProvider = crashNotificationDisplayProvider;
    this.loggedInStatusProvider = loggedInStatusProvider;
  }

  @Override
  public RegisterExceptionHandler.Deps get() {
    // Each call resolves the three other providers again and returns a new Deps; this factory does
    // no caching.
    return newInstance(
        additionalLoggersProvider.get(),
        featuresProvider,
        crashNotificationDisplayProvider.get(),
        loggedInStatusProvider.get());
  }

  public static RegisterExceptionHandler_Deps_Factory create(
      Provider<Set<CrashAdditionalLogger>> additionalLoggersProvider,
      Provider<Features> featuresProvider,
      Provider<CrashNotificationDisplay> crashNotificationDisplayProvider,
      Provider<MoreThanPosLoggedInStatusProvider> loggedInStatusProvider) {
    return new RegisterExceptionHandler_Deps_Factory(
        additionalLoggersProvider,
        featuresProvider,
        crashNotificationDisplayProvider,
        loggedInStatusProvider);
  }

  /**
   * Needs the Features provider, not a Features value, so that Deps can resolve Features lazily at
   * crash time.
   */
  public static RegisterExceptionHandler.Deps newInstance(
      Set<CrashAdditionalLogger> additionalLoggers,
      Provider<Features> featuresProvider,
      CrashNotificationDisplay crashNotificationDisplay,
      MoreThanPosLoggedInStatusProvider loggedInStatusProvider) {
    return new RegisterExceptionHandler.Deps(
        additionalLoggers, featuresProvider, crashNotificationDisplay, loggedInStatusProvider);
  }
}
