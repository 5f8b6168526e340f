/*
 * Supplies AddEligibleItemForCouponLegacyOutputs objects for Dagger; because the outputs object
 * needs no inputs, one shared factory serves every caller.
 */
package com.squareup.redeemrewards.addeligible;

import dagger.internal.Factory;

public final class AddEligibleItemForCouponLegacyOutputs_Factory implements Factory<AddEligibleItemForCouponLegacyOutputs> {
  @Override
  public AddEligibleItemForCouponLegacyOutputs get() {
    // Builds a new outputs object on every call; nothing is cached here.
    return newInstance();
  }

  public static AddEligibleItemForCouponLegacyOutputs_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddEligibleItemForCouponLegacyOutputs newInstance() {
    return new AddEligibleItemForCouponLegacyOutputs();
  }

  /**
   * The JVM creates INSTANCE only once, the first time create loads this holder class, and it
   * needs no explicit locking to do so.
   */
  private static final class InstanceHolder {
    private static final AddEligibleItemForCouponLegacyOutputs_Factory INSTANCE = new AddEligibleItemForCouponLegacyOutputs_Factory();
  }
}
