/*
 * Supplies RealScaleTracker, built with no arguments, through one shared factory object held in
 * InstanceHolder.
 */
package com.squareup.scales;

import dagger.internal.Factory;

public final class RealScaleTracker_Factory implements Factory<RealScaleTracker> {
  @Override
  public RealScaleTracker get() {
    // Returns a new tracker on each call; this factory keeps no tracker of its own.
    return newInstance();
  }

  public static RealScaleTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealScaleTracker newInstance() {
    return new RealScaleTracker();
  }

  private static final class InstanceHolder {
    private static final RealScaleTracker_Factory INSTANCE = new RealScaleTracker_Factory();
  }
}
