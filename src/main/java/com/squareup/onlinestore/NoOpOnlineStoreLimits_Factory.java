/*
 * Dagger factory for NoOpOnlineStoreLimits: create() returns one shared factory, and get() calls
 * newInstance(), which builds a new object each time.
 */
package com.squareup.onlinestore;

import dagger.internal.Factory;

public final class NoOpOnlineStoreLimits_Factory implements Factory<NoOpOnlineStoreLimits> {
  @Override
  public NoOpOnlineStoreLimits get() {
    return newInstance();
  }

  public static NoOpOnlineStoreLimits_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpOnlineStoreLimits newInstance() {
    return new NoOpOnlineStoreLimits();
  }

  /**
   * The holder class builds the shared factory lazily, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final NoOpOnlineStoreLimits_Factory INSTANCE = new NoOpOnlineStoreLimits_Factory();
  }
}
