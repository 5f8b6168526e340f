/*
 * Supplies RealEditPaymentConditionsWorkflow objects for Dagger. The workflow needs no
 * dependencies, so one shared factory serves every caller, while each get() returns a new
 * workflow.
 */
package com.squareup.invoice.edit.workflows.editpaymentconditions;

import dagger.internal.Factory;

public final class RealEditPaymentConditionsWorkflow_Factory implements Factory<RealEditPaymentConditionsWorkflow> {
  @Override
  public RealEditPaymentConditionsWorkflow get() {
    return newInstance();
  }

  public static RealEditPaymentConditionsWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealEditPaymentConditionsWorkflow newInstance() {
    return new RealEditPaymentConditionsWorkflow();
  }

  /**
   * The JVM initializes this holder on the first create() call, so the single factory is made
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RealEditPaymentConditionsWorkflow_Factory INSTANCE = new RealEditPaymentConditionsWorkflow_Factory();
  }
}
