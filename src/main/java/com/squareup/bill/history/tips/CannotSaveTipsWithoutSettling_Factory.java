/*
 * Dagger factory that creates a new CannotSaveTipsWithoutSettling on every get() call.
 */
package com.squareup.bill.history.tips;

import dagger.internal.Factory;

public final class CannotSaveTipsWithoutSettling_Factory implements Factory<CannotSaveTipsWithoutSettling> {
  @Override
  public CannotSaveTipsWithoutSettling get() {
    return newInstance();
  }

  public static CannotSaveTipsWithoutSettling_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CannotSaveTipsWithoutSettling newInstance() {
    return new CannotSaveTipsWithoutSettling();
  }

  /**
   * The holder class is loaded only when create() first reads INSTANCE, so one factory is built
   * lazily and then shared.
   */
  private static final class InstanceHolder {
    private static final CannotSaveTipsWithoutSettling_Factory INSTANCE = new CannotSaveTipsWithoutSettling_Factory();
  }
}
