/*
 * Supplies RealSignOutHandler objects for Dagger with no dependencies. create returns one factory
 * shared through a holder class, and each get or newInstance call constructs a new handler.
 */
package com.squareup.signoutv2;

import dagger.internal.Factory;

public final class RealSignOutHandler_Factory implements Factory<RealSignOutHandler> {
  @Override
  public RealSignOutHandler get() {
    return newInstance();
  }

  public static RealSignOutHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSignOutHandler newInstance() {
    return new RealSignOutHandler();
  }

  private static final class InstanceHolder {
    private static final RealSignOutHandler_Factory INSTANCE = new RealSignOutHandler_Factory();
  }
}
