/*
 * Produces RealCancelStoredBalanceErrorWorkflow objects with no dependencies; create() returns one
 * shared factory, and get() builds a new workflow on each call.
 */
package com.squareup.balance.asdefault.cancel;

import dagger.internal.Factory;

public final class RealCancelStoredBalanceErrorWorkflow_Factory implements Factory<RealCancelStoredBalanceErrorWorkflow> {
  @Override
  public RealCancelStoredBalanceErrorWorkflow get() {
    return newInstance();
  }

  public static RealCancelStoredBalanceErrorWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealCancelStoredBalanceErrorWorkflow newInstance() {
    return new RealCancelStoredBalanceErrorWorkflow();
  }

  /**
   * The holder's static field is set when the holder class is first initialized, on the first
   * create() call, so only one factory exists.
   */
  private static final class InstanceHolder {
    private static final RealCancelStoredBalanceErrorWorkflow_Factory INSTANCE = new RealCancelStoredBalanceErrorWorkflow_Factory();
  }
}
