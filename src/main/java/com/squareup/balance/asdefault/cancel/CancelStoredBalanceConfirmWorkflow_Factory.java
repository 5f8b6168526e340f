/*
 * Produces CancelStoredBalanceConfirmWorkflow objects, which need no dependencies; create()
 * returns one shared factory, while get() builds a new workflow on every call.
 */
package com.squareup.balance.asdefault.cancel;

import dagger.internal.Factory;

public final class CancelStoredBalanceConfirmWorkflow_Factory implements Factory<CancelStoredBalanceConfirmWorkflow> {
  @Override
  public CancelStoredBalanceConfirmWorkflow get() {
    return newInstance();
  }

  public static CancelStoredBalanceConfirmWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CancelStoredBalanceConfirmWorkflow newInstance() {
    return new CancelStoredBalanceConfirmWorkflow();
  }

  /**
   * The holder's static field is set when the holder class is first initialized, on the first
   * create() call, so the shared factory is built lazily and once.
   */
  private static final class InstanceHolder {
    private static final CancelStoredBalanceConfirmWorkflow_Factory INSTANCE = new CancelStoredBalanceConfirmWorkflow_Factory();
  }
}
