/*
 * Dagger factory for AppStartCrashLogger that gives the logger the AppStart provider itself rather
 * than a resolved AppStart, so when an AppStart is obtained is left to the logger.
 */
package com.squareup.log;

import dagger.internal.Factory;

import javax.inject.Provider;

import tart.legacy.AppStart;

public final class AppStartCrashLogger_Factory implements Factory<AppStartCrashLogger> {
  private final Provider<AppStart> appStartProvider;

  public AppStartCrashLogger_Factory(Provider<AppStart> appStartProvider) {
    this.appStartProvider = appStartProvider;
  }

  @Override
  public AppStartCrashLogger get() {
    // Each call builds a new logger sharing the same provider; no AppStart is requested here.
    return newInstance(appStartProvider);
  }

  public static AppStartCrashLogger_Factory create(Provider<AppStart> appStartProvider) {
    return new AppStartCrashLogger_Factory(appStartProvider);
  }

  public static AppStartCrashLogger newInstance(Provider<AppStart> appStartProvider) {
    return new AppStartCrashLogger(appStartProvider);
  }
}
