/*
 * Supplies NoopOrderTicketsWorkflow instances to Dagger; the factory itself is one shared object
 * held in a nested holder class, while get and newInstance return a new workflow on every call.
 */
package com.squareup.ui.settings.ordertickets;

import dagger.internal.Factory;

public final class NoopOrderTicketsWorkflow_Factory implements Factory<NoopOrderTicketsWorkflow> {
  @Override
  public NoopOrderTicketsWorkflow get() {
    return newInstance();
  }

  public static NoopOrderTicketsWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NoopOrderTicketsWorkflow newInstance() {
    return new NoopOrderTicketsWorkflow();
  }

  private static final class InstanceHolder {
    private static final NoopOrderTicketsWorkflow_Factory INSTANCE = new NoopOrderTicketsWorkflow_Factory();
  }
}
