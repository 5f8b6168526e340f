/*
 * Produces InAppRatingGatekeeping, which needs no dependencies. create() hands out one shared
 * factory from InstanceHolder, while get() still builds a new object each time.
 */
package com.squareup.inapprating;

import dagger.internal.Factory;

public final class InAppRatingGatekeeping_Factory implements Factory<InAppRatingGatekeeping> {
  @Override
  public InAppRatingGatekeeping get() {
    return newInstance();
  }

  public static InAppRatingGatekeeping_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InAppRatingGatekeeping newInstance() {
    return new InAppRatingGatekeeping();
  }

  private static final class InstanceHolder {
    private static final InAppRatingGatekeeping_Factory INSTANCE = new InAppRatingGatekeeping_Factory();
  }
}
