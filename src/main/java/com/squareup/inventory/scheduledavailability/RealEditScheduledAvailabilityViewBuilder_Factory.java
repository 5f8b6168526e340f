/*
 * Dagger factory for RealEditScheduledAvailabilityViewBuilder, which needs no dependencies; get()
 * and newInstance() both build a new builder on every call, while create() always hands back one
 * shared factory.
 */
package com.squareup.inventory.scheduledavailability;

import dagger.internal.Factory;

public final class RealEditScheduledAvailabilityViewBuilder_Factory
    implements Factory<RealEditScheduledAvailabilityViewBuilder> {
  @Override
  public RealEditScheduledAvailabilityViewBuilder get() {
    return newInstance();
  }

  public static RealEditScheduledAvailabilityViewBuilder_Factory create() {
    // Returns the same factory object every time instead of allocating one per request.
    return InstanceHolder.INSTANCE;
  }

  public static RealEditScheduledAvailabilityViewBuilder newInstance() {
    return new RealEditScheduledAvailabilityViewBuilder();
  }

  /**
   * The JVM loads this holder class, and so builds INSTANCE, only on the first call to create().
   */
  private static final class InstanceHolder {
    private static final RealEditScheduledAvailabilityViewBuilder_Factory INSTANCE = new RealEditScheduledAvailabilityViewBuilder_Factory();
  }
}
