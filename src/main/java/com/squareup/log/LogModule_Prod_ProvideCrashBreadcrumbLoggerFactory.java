/*
 * Dagger factory that exposes the prod crash reporter as the CrashBreadcrumbLogger through
 * LogModule.Prod.provideCrashBreadcrumbLogger.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;
import com.squareup.crash.internal.CrashBreadcrumbLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory implements Factory<CrashBreadcrumbLogger> {
  private final Provider<CrashReporter> crashReporterProvider;

  public LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public CrashBreadcrumbLogger get() {
    return provideCrashBreadcrumbLogger(crashReporterProvider.get());
  }

  public static LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory create(Provider<CrashReporter> crashReporterProvider) {
    return new LogModule_Prod_ProvideCrashBreadcrumbLoggerFactory(crashReporterProvider);
  }

  public static CrashBreadcrumbLogger provideCrashBreadcrumbLogger(CrashReporter crashReporter) {
    // The module method casts, so a reporter that is not a BugsnagCrashReporter fails with
    // ClassCastException, and a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(LogModule.Prod.provideCrashBreadcrumbLogger(crashReporter));
  }
}
