/*
 * Supplies RealInvoiceHistoryWorkflowRunner instances, each built from the invoice history
 * workflow, the PosContainer, a view builder typed as InvoiceHistoryViewBuilder, Flow and the
 * InvoiceHistoryEventHandler. get() resolves the five providers in that order and forwards them to
 * newInstance(), which calls the runner's constructor. The event handler arrives through its own
 * provider, so its dependencies are resolved by whatever binding backs that provider, not here.
 */
package com.squareup.invoices.history;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealInvoiceHistoryWorkflowRunner_Factory implements Factory<RealInvoiceHistoryWorkflowRunner> {
  private final Provider<InvoiceHistoryWorkflow> invoiceHistoryWorkflowProvider;

  private final Provider<PosContainer> posContainerProvider;

  /**
   * Typed as InvoiceHistoryViewBuilder rather than RealInvoiceHistoryViewBuilder, so the runner
   * receives whatever is bound to that type.
   */
  private final Provider<InvoiceHistoryViewBuilder> viewFactoryProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<InvoiceHistoryEventHandler> invoiceHistoryEventHandlerProvider;

  public RealInvoiceHistoryWorkflowRunner_Factory(
      Provider<InvoiceHistoryWorkflow> invoiceHistoryWorkflowProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<InvoiceHistoryViewBuilder> viewFactoryProvider, Provider<Flow> flowProvider,
      Provider<InvoiceHistoryEventHandler> invoiceHistoryEventHandlerProvider) {
    this.invoiceHistoryWorkflowProvider = invoiceHistoryWorkflowProvider;
    this.posContainerProvider = posContainerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.flowProvider = flowProvider;
    this.invoiceHistoryEventHandlerProvider = invoiceHistoryEventHandlerProvider;
  }

  /**
   * Calls each provider once per call, so a runner built later can receive different instances
   * unless the bindings are scoped.
   */
  @Override
  public RealInvoiceHistoryWorkflowRunner get() {
    return newInstance(invoiceHistoryWorkflowProvider.get(), posContainerProvider.get(),
        viewFactoryProvider.get(), flowProvider.get(), invoiceHistoryEventHandlerProvider.get());
  }

  public static RealInvoiceHistoryWorkflowRunner_Factory create(
      Provider<InvoiceHistoryWorkflow> invoiceHistoryWorkflowProvider,
      Provider<PosContainer> posContainerProvider,
      Provider<InvoiceHistoryViewBuilder> viewFactoryProvider, Provider<Flow> flowProvider,
      Provider<InvoiceHistoryEventHandler> invoiceHistoryEventHandlerProvider) {
    return new RealInvoiceHistoryWorkflowRunner_Factory(invoiceHistoryWorkflowProvider, posContainerProvider, viewFactoryProvider, flowProvider, invoiceHistoryEventHandlerProvider);
  }

  /**
   * Values pass by position to the runner's constructor, so the order must match it.
   */
  public static RealInvoiceHistoryWorkflowRunner newInstance(
      InvoiceHistoryWorkflow invoiceHistoryWorkflow, PosContainer posContainer,
      InvoiceHistoryViewBuilder viewFactory, Flow flow,
      InvoiceHistoryEventHandler invoiceHistoryEventHandler) {
    return new RealInvoiceHistoryWorkflowRunner(invoiceHistoryWorkflow, posContainer, viewFactory, flow, invoiceHistoryEventHandler);
  }
}
