/*
 * Supplies WarnVariationsToDeleteWorkflow, which takes no constructor arguments, so the factory
 * has no fields and every get() returns a new workflow.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues;

import dagger.internal.Factory;

public final class WarnVariationsToDeleteWorkflow_Factory implements Factory<WarnVariationsToDeleteWorkflow> {
  @Override
  public WarnVariationsToDeleteWorkflow get() {
    return newInstance();
  }

  public static WarnVariationsToDeleteWorkflow_Factory create() {
    // Every create() caller receives the same factory. Since the class has no fields, sharing it
    // carries no state between those callers.
    return InstanceHolder.INSTANCE;
  }

  public static WarnVariationsToDeleteWorkflow newInstance() {
    return new WarnVariationsToDeleteWorkflow();
  }

  private static final class InstanceHolder {
    private static final WarnVariationsToDeleteWorkflow_Factory INSTANCE = new WarnVariationsToDeleteWorkflow_Factory();
  }
}
