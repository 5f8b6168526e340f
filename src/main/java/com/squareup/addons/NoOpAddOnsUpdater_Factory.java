/*
 * Supplies NoOpAddOnsUpdater objects to Dagger with no dependencies. create always returns one
 * shared factory, while get and newInstance build a new updater on each call.
 */
package com.squareup.addons;

import dagger.internal.Factory;

public final class NoOpAddOnsUpdater_Factory implements Factory<NoOpAddOnsUpdater> {
  @Override
  public NoOpAddOnsUpdater get() {
    return newInstance();
  }

  public static NoOpAddOnsUpdater_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpAddOnsUpdater newInstance() {
    return new NoOpAddOnsUpdater();
  }

  /**
   * The JVM initializes this holder only when create first reads INSTANCE, so the shared factory
   * is made once, lazily, and thread-safely.
   */
  private static final class InstanceHolder {
    private static final NoOpAddOnsUpdater_Factory INSTANCE = new NoOpAddOnsUpdater_Factory();
  }
}
