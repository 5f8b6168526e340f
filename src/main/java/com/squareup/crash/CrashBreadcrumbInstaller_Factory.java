/*
 * A Dagger factory that builds a CrashBreadcrumbInstaller from a CrashBreadcrumbLogger. get()
 * pulls a logger from the provider on each call and passes it to newInstance. Callers that already
 * hold a logger can call newInstance directly.
 */
package com.squareup.crash;

import com.squareup.crash.internal.CrashBreadcrumbLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashBreadcrumbInstaller_Factory implements Factory<CrashBreadcrumbInstaller> {
  private final Provider<CrashBreadcrumbLogger> loggerProvider;

  public CrashBreadcrumbInstaller_Factory(Provider<CrashBreadcrumbLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CrashBreadcrumbInstaller get() {
    return newInstance(loggerProvider.get());
  }

  public static CrashBreadcrumbInstaller_Factory create(Provider<CrashBreadcrumbLogger> loggerProvider) {
    return new CrashBreadcrumbInstaller_Factory(loggerProvider);
  }

  public static CrashBreadcrumbInstaller newInstance(CrashBreadcrumbLogger logger) {
    return new CrashBreadcrumbInstaller(logger);
  }
}
