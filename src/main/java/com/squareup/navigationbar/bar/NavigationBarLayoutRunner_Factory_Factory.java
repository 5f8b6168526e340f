/*
 * Supplies NavigationBarLayoutRunner.Factory objects, which need no dependencies, so get and
 * newInstance build a new one on every call.
 */
package com.squareup.navigationbar.bar;

import dagger.internal.Factory;

public final class NavigationBarLayoutRunner_Factory_Factory
    implements Factory<NavigationBarLayoutRunner.Factory> {
  @Override
  public NavigationBarLayoutRunner.Factory get() {
    return newInstance();
  }

  public static NavigationBarLayoutRunner_Factory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationBarLayoutRunner.Factory newInstance() {
    return new NavigationBarLayoutRunner.Factory();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so every create call
   * returns the same factory.
   */
  private static final class InstanceHolder {
    private static final NavigationBarLayoutRunner_Factory_Factory INSTANCE =
        new NavigationBarLayoutRunner_Factory_Factory();
  }
}
