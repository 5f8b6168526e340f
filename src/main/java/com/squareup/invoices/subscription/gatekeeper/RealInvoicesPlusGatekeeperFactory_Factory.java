/*
 * Supplies RealInvoicesPlusGatekeeperFactory to Dagger from a single provider of the modal
 * workflow. create wraps the provider, get() resolves it, and newInstance passes the workflow to
 * the constructor.
 */
package com.squareup.invoices.subscription.gatekeeper;

import com.squareup.invoices.subscription.modal.InvoicesPlusModalWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesPlusGatekeeperFactory_Factory
    implements Factory<RealInvoicesPlusGatekeeperFactory> {
  private final Provider<InvoicesPlusModalWorkflow> modalWorkflowProvider;

  public RealInvoicesPlusGatekeeperFactory_Factory(
      Provider<InvoicesPlusModalWorkflow> modalWorkflowProvider) {
    this.modalWorkflowProvider = modalWorkflowProvider;
  }

  @Override
  public RealInvoicesPlusGatekeeperFactory get() {
    // The workflow provider is resolved on each get(), so each returned gatekeeper factory gets
    // whatever instance the provider hands out at that moment.
    return newInstance(modalWorkflowProvider.get());
  }

  public static RealInvoicesPlusGatekeeperFactory_Factory create(
      Provider<InvoicesPlusModalWorkflow> modalWorkflowProvider) {
    return new RealInvoicesPlusGatekeeperFactory_Factory(modalWorkflowProvider);
  }

  public static RealInvoicesPlusGatekeeperFactory newInstance(
      InvoicesPlusModalWorkflow modalWorkflow) {
    return new RealInvoicesPlusGatekeeperFactory(modalWorkflow);
  }
}
