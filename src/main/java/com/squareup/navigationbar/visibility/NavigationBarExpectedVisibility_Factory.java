/*
 * Supplies NavigationBarExpectedVisibility objects, which need no dependencies; create() returns
 * one shared factory, while get() and newInstance() build a new object on every call.
 */
package com.squareup.navigationbar.visibility;

import dagger.internal.Factory;

public final class NavigationBarExpectedVisibility_Factory
    implements Factory<NavigationBarExpectedVisibility> {
  @Override
  public NavigationBarExpectedVisibility get() {
    return newInstance();
  }

  public static NavigationBarExpectedVisibility_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationBarExpectedVisibility newInstance() {
    return new NavigationBarExpectedVisibility();
  }

  /**
   * Holder class delays building the shared factory until create() first reads it, using JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final NavigationBarExpectedVisibility_Factory INSTANCE = new NavigationBarExpectedVisibility_Factory();
  }
}
