/*
 * Supplies RealNoConnectedScalesWorkflow, which takes no constructor arguments, from a single
 * shared factory.
 */
package com.squareup.scales;

import dagger.internal.Factory;

public final class RealNoConnectedScalesWorkflow_Factory implements Factory<RealNoConnectedScalesWorkflow> {
  @Override
  public RealNoConnectedScalesWorkflow get() {
    return newInstance();
  }

  public static RealNoConnectedScalesWorkflow_Factory create() {
    // The holder class makes INSTANCE a lazily built single factory; each get() on it still
    // returns a new workflow.
    return InstanceHolder.INSTANCE;
  }

  public static RealNoConnectedScalesWorkflow newInstance() {
    return new RealNoConnectedScalesWorkflow();
  }

  private static final class InstanceHolder {
    private static final RealNoConnectedScalesWorkflow_Factory INSTANCE = new RealNoConnectedScalesWorkflow_Factory();
  }
}
