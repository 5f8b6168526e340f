/*
 * Supplies RealMessageBarOnClickBroadcaster objects that need no dependencies; get() builds a new
 * broadcaster on each call, while the stateless factory itself is shared.
 */
package com.squareup.messagebar.v2;

import dagger.internal.Factory;

public final class RealMessageBarOnClickBroadcaster_Factory implements Factory<RealMessageBarOnClickBroadcaster> {
  @Override
  public RealMessageBarOnClickBroadcaster get() {
    return newInstance();
  }

  public static RealMessageBarOnClickBroadcaster_Factory create() {
    // Every create() call returns the same factory, because the factory holds no state that would
    // need a separate copy.
    return InstanceHolder.INSTANCE;
  }

  public static RealMessageBarOnClickBroadcaster newInstance() {
    return new RealMessageBarOnClickBroadcaster();
  }

  private static final class InstanceHolder {
    private static final RealMessageBarOnClickBroadcaster_Factory INSTANCE = new RealMessageBarOnClickBroadcaster_Factory();
  }
}
