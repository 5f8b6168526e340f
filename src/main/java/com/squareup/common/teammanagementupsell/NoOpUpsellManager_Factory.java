/*
 * Supplies NoOpUpsellManager objects to Dagger. The factory holds no state, so create returns one
 * shared instance, and get builds a new manager on every call.
 */
package com.squareup.common.teammanagementupsell;

import dagger.internal.Factory;

public final class NoOpUpsellManager_Factory implements Factory<NoOpUpsellManager> {
  @Override
  public NoOpUpsellManager get() {
    return newInstance();
  }

  public static NoOpUpsellManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpUpsellManager newInstance() {
    return new NoOpUpsellManager();
  }

  private static final class InstanceHolder {
    private static final NoOpUpsellManager_Factory INSTANCE = new NoOpUpsellManager_Factory();
  }
}
