/*
 * Assembles an InvoicePaymentAmountWorkflowRunner for Dagger from five providers: the navigation
 * Flow, the result handler, the amount workflow, the POS container and the view builder. The
 * constructor only stores the providers, and nothing is resolved until get(). get() pulls one
 * value from each provider and forwards them through newInstance to the runner's constructor.
 * create() and the public constructor are equivalent ways to build the factory, and newInstance
 * serves callers that already hold resolved dependencies.
 */
package com.squareup.invoices.ui.payinvoice;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoicePaymentAmountWorkflowRunner_Factory
    implements Factory<InvoicePaymentAmountWorkflowRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<InvoicePaymentAmountResultHandler> resultHandlerProvider;

  private final Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Named viewFactoryProvider, but it supplies the InvoicePaymentAmountViewBuilder, which
   * newInstance passes as the runner's viewFactory argument.
   */
  private final Provider<InvoicePaymentAmountViewBuilder> viewFactoryProvider;

  public InvoicePaymentAmountWorkflowRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<InvoicePaymentAmountResultHandler> resultHandlerProvider,
      Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<InvoicePaymentAmountViewBuilder> viewFactoryProvider) {
    this.flowProvider = flowProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.invoicePaymentAmountWorkflowProvider = invoicePaymentAmountWorkflowProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public InvoicePaymentAmountWorkflowRunner get() {
    // Providers are resolved in argument order, flow first and view builder last; this must match
    // newInstance's parameters, which all have distinct types, so a swap would not compile.
    return newInstance(
        flowProvider.get(),
        resultHandlerProvider.get(),
        invoicePaymentAmountWorkflowProvider.get(),
        containerProvider.get(),
        viewFactoryProvider.get());
  }

  public static InvoicePaymentAmountWorkflowRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<InvoicePaymentAmountResultHandler> resultHandlerProvider,
      Provider<InvoicePaymentAmountWorkflow> invoicePaymentAmountWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<InvoicePaymentAmountViewBuilder> viewFactoryProvider) {
    return new InvoicePaymentAmountWorkflowRunner_Factory(
        flowProvider,
        resultHandlerProvider,
        invoicePaymentAmountWorkflowProvider,
        containerProvider,
        viewFactoryProvider);
  }

  public static InvoicePaymentAmountWorkflowRunner newInstance(
      Flow flow,
      InvoicePaymentAmountResultHandler resultHandler,
      InvoicePaymentAmountWorkflow invoicePaymentAmountWorkflow,
      PosContainer container,
      InvoicePaymentAmountViewBuilder viewFactory) {
    return new InvoicePaymentAmountWorkflowRunner(
        flow, resultHandler, invoicePaymentAmountWorkflow, container, viewFactory);
  }
}
