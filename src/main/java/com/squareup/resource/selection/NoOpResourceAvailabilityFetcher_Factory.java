/*
 * Hands out NoOpResourceAvailabilityFetcher objects through one shared factory, and every get()
 * call builds a new fetcher with no arguments.
 */
package com.squareup.resource.selection;

import dagger.internal.Factory;

public final class NoOpResourceAvailabilityFetcher_Factory implements Factory<NoOpResourceAvailabilityFetcher> {
  @Override
  public NoOpResourceAvailabilityFetcher get() {
    return newInstance();
  }

  public static NoOpResourceAvailabilityFetcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoOpResourceAvailabilityFetcher newInstance() {
    return new NoOpResourceAvailabilityFetcher();
  }

  /**
   * The JVM initializes this holder once, on first use by create(), so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    private static final NoOpResourceAvailabilityFetcher_Factory INSTANCE = new NoOpResourceAvailabilityFetcher_Factory();
  }
}
