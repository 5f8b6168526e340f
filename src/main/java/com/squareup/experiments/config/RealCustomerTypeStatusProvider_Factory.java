/*
 * Supplies RealCustomerTypeStatusProvider, which has no dependencies. create() hands out one
 * shared factory, and each get() returns a new provider. This class keeps no state between the
 * instances it returns.
 */
package com.squareup.experiments.config;

import dagger.internal.Factory;

public final class RealCustomerTypeStatusProvider_Factory implements Factory<RealCustomerTypeStatusProvider> {
  @Override
  public RealCustomerTypeStatusProvider get() {
    return newInstance();
  }

  public static RealCustomerTypeStatusProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCustomerTypeStatusProvider newInstance() {
    return new RealCustomerTypeStatusProvider();
  }

  private static final class InstanceHolder {
    private static final RealCustomerTypeStatusProvider_Factory INSTANCE = new RealCustomerTypeStatusProvider_Factory();
  }
}
