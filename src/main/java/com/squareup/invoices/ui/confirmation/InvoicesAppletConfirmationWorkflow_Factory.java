/*
 * Supplies InvoicesAppletConfirmationWorkflow to Dagger through one shared factory object, while
 * each get call constructs a new workflow that takes no dependencies.
 */
package com.squareup.invoices.ui.confirmation;

import dagger.internal.Factory;

public final class InvoicesAppletConfirmationWorkflow_Factory implements Factory<InvoicesAppletConfirmationWorkflow> {
  @Override
  public InvoicesAppletConfirmationWorkflow get() {
    return newInstance();
  }

  public static InvoicesAppletConfirmationWorkflow_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoicesAppletConfirmationWorkflow newInstance() {
    return new InvoicesAppletConfirmationWorkflow();
  }

  /**
   * INSTANCE is built when create first reads it, and class initialization runs that step only
   * once.
   */
  private static final class InstanceHolder {
    private static final InvoicesAppletConfirmationWorkflow_Factory INSTANCE = new InvoicesAppletConfirmationWorkflow_Factory();
  }
}
