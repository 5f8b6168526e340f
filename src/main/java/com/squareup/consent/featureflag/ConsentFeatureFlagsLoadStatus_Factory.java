/*
 * Supplies ConsentFeatureFlagsLoadStatus through a Dagger factory with no dependencies, where
 * get() and newInstance() each construct a new status and create() always returns one shared
 * factory.
 */
package com.squareup.consent.featureflag;

import dagger.internal.Factory;

public final class ConsentFeatureFlagsLoadStatus_Factory implements Factory<ConsentFeatureFlagsLoadStatus> {
  @Override public ConsentFeatureFlagsLoadStatus get() {
    return newInstance();
  }

  public static ConsentFeatureFlagsLoadStatus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConsentFeatureFlagsLoadStatus newInstance() {
    return new ConsentFeatureFlagsLoadStatus();
  }

  /**
   * The holder class is initialized on the first create() call, so the JVM builds the single
   * factory lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ConsentFeatureFlagsLoadStatus_Factory INSTANCE = new ConsentFeatureFlagsLoadStatus_Factory();
  }
}
