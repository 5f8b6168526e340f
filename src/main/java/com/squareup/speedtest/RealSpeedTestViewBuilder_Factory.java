/*
 * Supplies RealSpeedTestViewBuilder objects to Dagger; create() hands out one shared factory, and
 * each get() builds a fresh builder that needs no dependencies.
 */
package com.squareup.speedtest;

import dagger.internal.Factory;

public final class RealSpeedTestViewBuilder_Factory implements Factory<RealSpeedTestViewBuilder> {
  @Override
  public RealSpeedTestViewBuilder get() {
    return newInstance();
  }

  public static RealSpeedTestViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealSpeedTestViewBuilder newInstance() {
    return new RealSpeedTestViewBuilder();
  }

  /**
   * Lazy holder: INSTANCE is built on the first create() call.
   */
  private static final class InstanceHolder {
    private static final RealSpeedTestViewBuilder_Factory INSTANCE =
        new RealSpeedTestViewBuilder_Factory();
  }
}
