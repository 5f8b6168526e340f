/*
 * Hands out NoOpSelectedResourceFetcher objects through one shared factory, and every get() call
 * builds a new fetcher without arguments.
 */
package com.squareup.resource.selection;

import dagger.internal.Factory;

public final class NoOpSelectedResourceFetcher_Factory implements Factory<NoOpSelectedResourceFetcher> {
  @Override
  public NoOpSelectedResourceFetcher get() {
    return newInstance();
  }

  public static NoOpSelectedResourceFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpSelectedResourceFetcher newInstance() {
    return new NoOpSelectedResourceFetcher();
  }

  /**
   * This class loads only when create() first reads INSTANCE, giving one lazily built factory.
   */
  private static final class InstanceHolder {
    private static final NoOpSelectedResourceFetcher_Factory INSTANCE = new NoOpSelectedResourceFetcher_Factory();
  }
}
