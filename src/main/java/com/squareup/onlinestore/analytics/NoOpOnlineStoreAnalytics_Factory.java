/*
 * Dagger factory for NoOpOnlineStoreAnalytics: create() returns one shared factory, and get() and
 * newInstance() both build a new analytics object per call.
 */
package com.squareup.onlinestore.analytics;

import dagger.internal.Factory;

public final class NoOpOnlineStoreAnalytics_Factory implements Factory<NoOpOnlineStoreAnalytics> {
  @Override
  public NoOpOnlineStoreAnalytics get() {
    return newInstance();
  }

  public static NoOpOnlineStoreAnalytics_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpOnlineStoreAnalytics newInstance() {
    return new NoOpOnlineStoreAnalytics();
  }

  /**
   * The holder delays creating the shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NoOpOnlineStoreAnalytics_Factory INSTANCE = new NoOpOnlineStoreAnalytics_Factory();
  }
}
