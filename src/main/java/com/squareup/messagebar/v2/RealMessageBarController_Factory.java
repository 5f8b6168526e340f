/*
 * Supplies RealMessageBarController objects, which need no dependencies, so each get() simply
 * constructs a new one.
 */
package com.squareup.messagebar.v2;

import dagger.internal.Factory;

public final class RealMessageBarController_Factory implements Factory<RealMessageBarController> {
  @Override
  public RealMessageBarController get() {
    return newInstance();
  }

  public static RealMessageBarController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealMessageBarController newInstance() {
    return new RealMessageBarController();
  }

  /**
   * The JVM initializes this holder only on the first create() call, which makes the shared
   * factory lazy and thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final RealMessageBarController_Factory INSTANCE = new RealMessageBarController_Factory();
  }
}
