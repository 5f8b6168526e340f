/*
 * Supplies FixedIntervalExperimentsRefreshPolicyProvider, which takes no inputs. create() returns
 * the one factory held in InstanceHolder, while get() builds a new policy provider on each call.
 */
package com.squareup.experiments.config;

import dagger.internal.Factory;

public final class FixedIntervalExperimentsRefreshPolicyProvider_Factory implements Factory<FixedIntervalExperimentsRefreshPolicyProvider> {
  @Override
  public FixedIntervalExperimentsRefreshPolicyProvider get() {
    return newInstance();
  }

  public static FixedIntervalExperimentsRefreshPolicyProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FixedIntervalExperimentsRefreshPolicyProvider newInstance() {
    return new FixedIntervalExperimentsRefreshPolicyProvider();
  }

  /**
   * The nested holder creates the singleton factory on first access from create(). It relies on
   * lazy class initialization instead of explicit locking.
   */
  private static final class InstanceHolder {
    private static final FixedIntervalExperimentsRefreshPolicyProvider_Factory INSTANCE = new FixedIntervalExperimentsRefreshPolicyProvider_Factory();
  }
}
