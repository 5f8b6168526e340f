/*
 * Hands out ReleaseInAppRatingScreenFactory instances for Dagger. The target takes no arguments,
 * so create() returns one shared factory from a lazily initialized holder, and get() constructs a
 * new screen factory on each call.
 */
package com.squareup.inapprating;

import dagger.internal.Factory;

public final class ReleaseInAppRatingScreenFactory_Factory
    implements Factory<ReleaseInAppRatingScreenFactory> {
  @Override
  public ReleaseInAppRatingScreenFactory get() {
    return newInstance();
  }

  public static ReleaseInAppRatingScreenFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReleaseInAppRatingScreenFactory newInstance() {
    return new ReleaseInAppRatingScreenFactory();
  }

  private static final class InstanceHolder {
    private static final ReleaseInAppRatingScreenFactory_Factory INSTANCE = new ReleaseInAppRatingScreenFactory_Factory();
  }
}
