/*
 * Hands out AppRefreshCrashLogger objects through one shared, argument-free factory, and each
 * get() returns a new logger.
 */
package com.squareup.rootcontainer;

import dagger.internal.Factory;

public final class AppRefreshCrashLogger_Factory implements Factory<AppRefreshCrashLogger> {
  @Override
  public AppRefreshCrashLogger get() {
    return newInstance();
  }

  public static AppRefreshCrashLogger_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppRefreshCrashLogger newInstance() {
    return new AppRefreshCrashLogger();
  }

  /**
   * Class initialization defers building INSTANCE until create() first runs.
   */
  private static final class InstanceHolder {
    private static final AppRefreshCrashLogger_Factory INSTANCE = new AppRefreshCrashLogger_Factory();
  }
}
