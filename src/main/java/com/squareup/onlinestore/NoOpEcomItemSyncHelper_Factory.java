/*
 * Dagger factory for NoOpEcomItemSyncHelper: create() returns one shared factory, while get() and
 * newInstance() each build a new helper.
 */
package com.squareup.onlinestore;

import dagger.internal.Factory;

public final class NoOpEcomItemSyncHelper_Factory implements Factory<NoOpEcomItemSyncHelper> {
  @Override
  public NoOpEcomItemSyncHelper get() {
    return newInstance();
  }

  public static NoOpEcomItemSyncHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpEcomItemSyncHelper newInstance() {
    return new NoOpEcomItemSyncHelper();
  }

  /**
   * The holder delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NoOpEcomItemSyncHelper_Factory INSTANCE = new NoOpEcomItemSyncHelper_Factory();
  }
}
