/*
 * Dependency-injection factory for a provider object with no dependencies. create returns a single
 * shared factory held in a holder class, while get and newInstance build a new provider object on
 * every call.
 */
package com.squareup.ui.items;

import dagger.internal.Factory;

public final class RealBootstrapDetailSearchableListScreenProvider_Factory
    implements Factory<RealBootstrapDetailSearchableListScreenProvider> {
  @Override
  public RealBootstrapDetailSearchableListScreenProvider get() {
    return newInstance();
  }

  public static RealBootstrapDetailSearchableListScreenProvider_Factory create() {
    // Returns the same factory each time; it is built by class initialization of InstanceHolder on
    // the first call.
    return InstanceHolder.INSTANCE;
  }

  public static RealBootstrapDetailSearchableListScreenProvider newInstance() {
    return new RealBootstrapDetailSearchableListScreenProvider();
  }

  /**
   * Nested holder, so INSTANCE is created only when create() first touches it, not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    private static final RealBootstrapDetailSearchableListScreenProvider_Factory INSTANCE = new RealBootstrapDetailSearchableListScreenProvider_Factory();
  }
}
