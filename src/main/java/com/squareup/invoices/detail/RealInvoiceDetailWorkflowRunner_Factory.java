/*
 * Supplies RealInvoiceDetailWorkflowRunner instances from six providers: the PosContainer, an
 * InvoiceDetailViewBuilder, the InvoiceDetailWorkflow, a Flow, the invoices applet runner and a
 * MaybeX2SellerScreenRunner. Each get() resolves all six and hands them to newInstance, which
 * constructs a fresh runner, and create mirrors the constructor.
 */
package com.squareup.invoices.detail;

import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.ui.main.PosContainer;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealInvoiceDetailWorkflowRunner_Factory implements Factory<RealInvoiceDetailWorkflowRunner> {
  private final Provider<PosContainer> posContainerProvider;

  /**
   * Typed as InvoiceDetailViewBuilder rather than the Real implementation, so whichever
   * implementation is bound for that type is what the runner receives.
   */
  private final Provider<InvoiceDetailViewBuilder> viewFactoryProvider;

  private final Provider<InvoiceDetailWorkflow> workflowProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  private final Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider;

  public RealInvoiceDetailWorkflowRunner_Factory(
      Provider<PosContainer> posContainerProvider,
      Provider<InvoiceDetailViewBuilder> viewFactoryProvider,
      Provider<InvoiceDetailWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider) {
    this.posContainerProvider = posContainerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.flowProvider = flowProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.maybeX2SellerScreenRunnerProvider = maybeX2SellerScreenRunnerProvider;
  }

  @Override
  public RealInvoiceDetailWorkflowRunner get() {
    // Providers are queried left to right in this order and a new runner is built on every call.
    // An exception from one provider stops the remaining ones from being queried.
    return newInstance(posContainerProvider.get(), viewFactoryProvider.get(), workflowProvider.get(), flowProvider.get(), invoicesAppletRunnerProvider.get(), maybeX2SellerScreenRunnerProvider.get());
  }

  public static RealInvoiceDetailWorkflowRunner_Factory create(
      Provider<PosContainer> posContainerProvider,
      Provider<InvoiceDetailViewBuilder> viewFactoryProvider,
      Provider<InvoiceDetailWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<MaybeX2SellerScreenRunner> maybeX2SellerScreenRunnerProvider) {
    return new RealInvoiceDetailWorkflowRunner_Factory(posContainerProvider, viewFactoryProvider, workflowProvider, flowProvider, invoicesAppletRunnerProvider, maybeX2SellerScreenRunnerProvider);
  }

  /**
   * Takes resolved values in the same order that get() passes them. It performs no checks, so null
   * arguments pass straight to the runner's constructor.
   */
  public static RealInvoiceDetailWorkflowRunner newInstance(PosContainer posContainer,
      InvoiceDetailViewBuilder viewFactory, InvoiceDetailWorkflow workflow, Flow flow,
      InvoicesAppletRunner invoicesAppletRunner,
      MaybeX2SellerScreenRunner maybeX2SellerScreenRunner) {
    return new RealInvoiceDetailWorkflowRunner(posContainer, viewFactory, workflow, flow, invoicesAppletRunner, maybeX2SellerScreenRunner);
  }
}
