/*
 * Dagger factory for LoggedOutCoreGatekeepers, which needs no dependencies. create() always
 * returns one shared factory, while each get() or newInstance() call constructs a fresh
 * LoggedOutCoreGatekeepers.
 */
package com.squareup.gatekeeper.loggedout;

import dagger.internal.Factory;

public final class LoggedOutCoreGatekeepers_Factory implements Factory<LoggedOutCoreGatekeepers> {
  @Override
  public LoggedOutCoreGatekeepers get() {
    return newInstance();
  }

  public static LoggedOutCoreGatekeepers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoggedOutCoreGatekeepers newInstance() {
    return new LoggedOutCoreGatekeepers();
  }

  /**
   * The holder class defers building the shared factory until create() first touches INSTANCE, and
   * JVM class initialization makes that a one-time, thread-safe step.
   */
  private static final class InstanceHolder {
    private static final LoggedOutCoreGatekeepers_Factory INSTANCE = new LoggedOutCoreGatekeepers_Factory();
  }
}
