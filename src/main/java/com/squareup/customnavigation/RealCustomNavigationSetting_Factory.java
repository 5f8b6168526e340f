/*
 * Supplies RealCustomNavigationSetting objects, which take no dependencies, so every get() simply
 * constructs a new one.
 */
package com.squareup.customnavigation;

import dagger.internal.Factory;

public final class RealCustomNavigationSetting_Factory implements Factory<RealCustomNavigationSetting> {
  @Override
  public RealCustomNavigationSetting get() {
    return newInstance();
  }

  public static RealCustomNavigationSetting_Factory create() {
    // Returns one shared factory that the holder class creates when it is first loaded, so
    // repeated calls allocate nothing.
    return InstanceHolder.INSTANCE;
  }

  public static RealCustomNavigationSetting newInstance() {
    return new RealCustomNavigationSetting();
  }

  private static final class InstanceHolder {
    private static final RealCustomNavigationSetting_Factory INSTANCE = new RealCustomNavigationSetting_Factory();
  }
}
