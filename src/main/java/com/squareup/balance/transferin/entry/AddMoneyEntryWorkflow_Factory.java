/*
 * Supplies AddMoneyEntryWorkflow, which needs no dependencies, so create() shares one factory and
 * every get() builds a new workflow.
 */
package com.squareup.balance.transferin.entry;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class AddMoneyEntryWorkflow_Factory implements Factory<AddMoneyEntryWorkflow> {
  @Override
  public AddMoneyEntryWorkflow get() {
    return newInstance();
  }

  public static AddMoneyEntryWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddMoneyEntryWorkflow newInstance() {
    return new AddMoneyEntryWorkflow();
  }

  /**
   * The JVM initializes this holder class on first access, so the shared factory is created only
   * when create() is first called.
   */
  private static final class InstanceHolder {
    private static final AddMoneyEntryWorkflow_Factory INSTANCE = new AddMoneyEntryWorkflow_Factory();
  }
}
