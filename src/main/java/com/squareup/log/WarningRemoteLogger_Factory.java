/*
 * Supplies WarningRemoteLogger instances for dependency injection: each get() builds a new logger
 * around the CrashReporter its provider returns at that moment, and newInstance() serves callers
 * that already hold a CrashReporter.
 */
package com.squareup.log;

import com.squareup.crash.CrashReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarningRemoteLogger_Factory implements Factory<WarningRemoteLogger> {
  private final Provider<CrashReporter> crashReporterProvider;

  public WarningRemoteLogger_Factory(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public WarningRemoteLogger get() {
    // The provider is queried again on each call, so every logger gets whatever CrashReporter the
    // provider returns at that moment.
    return newInstance(crashReporterProvider.get());
  }

  public static WarningRemoteLogger_Factory create(
      Provider<CrashReporter> crashReporterProvider) {
    return new WarningRemoteLogger_Factory(crashReporterProvider);
  }

  public static WarningRemoteLogger newInstance(CrashReporter crashReporter) {
    return new WarningRemoteLogger(crashReporter);
  }
}
