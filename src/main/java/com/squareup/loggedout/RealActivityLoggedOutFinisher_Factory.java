/*
 * Dagger factory with no dependencies; each get() builds a new RealActivityLoggedOutFinisher.
 */
package com.squareup.loggedout;

import dagger.internal.Factory;

public final class RealActivityLoggedOutFinisher_Factory
    implements Factory<RealActivityLoggedOutFinisher> {
  @Override
  public RealActivityLoggedOutFinisher get() {
    return newInstance();
  }

  public static RealActivityLoggedOutFinisher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealActivityLoggedOutFinisher newInstance() {
    return new RealActivityLoggedOutFinisher();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE the first time create() touches this class, and every
   * later create() returns that same factory object.
   */
  private static final class InstanceHolder {
    private static final RealActivityLoggedOutFinisher_Factory INSTANCE =
        new RealActivityLoggedOutFinisher_Factory();
  }
}
