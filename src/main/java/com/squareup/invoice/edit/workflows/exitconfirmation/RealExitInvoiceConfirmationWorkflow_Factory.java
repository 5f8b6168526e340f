/*
 * Supplies RealExitInvoiceConfirmationWorkflow instances to Dagger; the workflow takes no
 * dependencies, so one shared factory object suffices, and each get call builds a fresh workflow
 * through newInstance.
 */
package com.squareup.invoice.edit.workflows.exitconfirmation;

import dagger.internal.Factory;

public final class RealExitInvoiceConfirmationWorkflow_Factory implements Factory<RealExitInvoiceConfirmationWorkflow> {
  @Override
  public RealExitInvoiceConfirmationWorkflow get() {
    return newInstance();
  }

  public static RealExitInvoiceConfirmationWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealExitInvoiceConfirmationWorkflow newInstance() {
    return new RealExitInvoiceConfirmationWorkflow();
  }

  /**
   * The holder class defers creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final RealExitInvoiceConfirmationWorkflow_Factory INSTANCE = new RealExitInvoiceConfirmationWorkflow_Factory();
  }
}
