/*
 * Factory for RealFrameRenderingTracker, which takes no dependencies: create hands out one shared
 * factory, while get builds a new tracker on every call.
 */
package com.squareup.navigation.log;

import dagger.internal.Factory;

public final class RealFrameRenderingTracker_Factory implements Factory<RealFrameRenderingTracker> {
  @Override
  public RealFrameRenderingTracker get() {
    return newInstance();
  }

  public static RealFrameRenderingTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealFrameRenderingTracker newInstance() {
    return new RealFrameRenderingTracker();
  }

  /**
   * The holder class is initialised on its first use in create, which gives one lazily built
   * factory instance.
   */
  private static final class InstanceHolder {
    private static final RealFrameRenderingTracker_Factory INSTANCE = new RealFrameRenderingTracker_Factory();
  }
}
