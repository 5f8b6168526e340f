/*
 * Supplies EstimateAddVariableServiceChargeNotifier objects; with no dependencies the factory has
 * no state, so create() hands out one shared factory.
 */
package com.squareup.estimates.edit;

import dagger.internal.Factory;

public final class EstimateAddVariableServiceChargeNotifier_Factory implements Factory<EstimateAddVariableServiceChargeNotifier> {
  @Override
  public EstimateAddVariableServiceChargeNotifier get() {
    return newInstance();
  }

  public static EstimateAddVariableServiceChargeNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EstimateAddVariableServiceChargeNotifier newInstance() {
    return new EstimateAddVariableServiceChargeNotifier();
  }

  /**
   * INSTANCE is built on the first create() call, when the holder class initializes; get() still
   * makes a new notifier each time.
   */
  private static final class InstanceHolder {
    private static final EstimateAddVariableServiceChargeNotifier_Factory INSTANCE = new EstimateAddVariableServiceChargeNotifier_Factory();
  }
}
