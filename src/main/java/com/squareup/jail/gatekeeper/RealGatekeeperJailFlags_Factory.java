/*
 * Factory for RealGatekeeperJailFlags, which takes no constructor arguments; create() returns one
 * shared factory from InstanceHolder, and get() makes a new flags object on each call.
 */
package com.squareup.jail.gatekeeper;

import dagger.internal.Factory;

public final class RealGatekeeperJailFlags_Factory implements Factory<RealGatekeeperJailFlags> {
  @Override
  public RealGatekeeperJailFlags get() {
    return newInstance();
  }

  public static RealGatekeeperJailFlags_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealGatekeeperJailFlags newInstance() {
    return new RealGatekeeperJailFlags();
  }

  private static final class InstanceHolder {
    private static final RealGatekeeperJailFlags_Factory INSTANCE = new RealGatekeeperJailFlags_Factory();
  }
}
