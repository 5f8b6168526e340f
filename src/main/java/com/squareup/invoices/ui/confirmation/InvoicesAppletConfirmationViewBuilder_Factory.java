/*
 * Supplies InvoicesAppletConfirmationViewBuilder to Dagger through one shared factory object,
 * while each get call builds a new builder that takes no dependencies.
 */
package com.squareup.invoices.ui.confirmation;

import dagger.internal.Factory;

public final class InvoicesAppletConfirmationViewBuilder_Factory implements Factory<InvoicesAppletConfirmationViewBuilder> {
  @Override
  public InvoicesAppletConfirmationViewBuilder get() {
    return newInstance();
  }

  public static InvoicesAppletConfirmationViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvoicesAppletConfirmationViewBuilder newInstance() {
    return new InvoicesAppletConfirmationViewBuilder();
  }

  /**
   * The nested holder creates the shared factory only when create first reads INSTANCE, and the
   * JVM runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final InvoicesAppletConfirmationViewBuilder_Factory INSTANCE = new InvoicesAppletConfirmationViewBuilder_Factory();
  }
}
