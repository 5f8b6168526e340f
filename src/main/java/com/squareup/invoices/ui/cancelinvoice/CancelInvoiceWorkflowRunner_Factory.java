/*
 * Supplies CancelInvoiceWorkflowRunner instances through the Dagger Factory interface. The factory
 * holds providers for the Flow, the cancel workflow, the PosContainer and the layout runner
 * Binding. get() pulls a value from each provider and forwards them to newInstance in that same
 * order, and create builds the factory from the four providers.
 */
package com.squareup.invoices.ui.cancelinvoice;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class CancelInvoiceWorkflowRunner_Factory
    implements Factory<CancelInvoiceWorkflowRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The Binding provider can be the Factory in CancelInvoiceLayoutRunner_Binding_Factory, so each
   * runner obtained this way may come with a Binding built around its own GlassSpinner value.
   */
  private final Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider;

  public CancelInvoiceWorkflowRunner_Factory(Provider<Flow> flowProvider,
      Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider) {
    this.flowProvider = flowProvider;
    this.cancelInvoiceWorkflowProvider = cancelInvoiceWorkflowProvider;
    this.containerProvider = containerProvider;
    this.cancelInvoiceLayoutRunnerBindingProvider = cancelInvoiceLayoutRunnerBindingProvider;
  }

  @Override
  public CancelInvoiceWorkflowRunner get() {
    // The argument order must match newInstance and the runner constructor. Because two of the
    // four parameters are distinct types, swapping providers of the same type is not possible
    // here, but adding a parameter requires updating the field, constructor, create, get and
    // newInstance together.
    return newInstance(flowProvider.get(), cancelInvoiceWorkflowProvider.get(), containerProvider.get(), cancelInvoiceLayoutRunnerBindingProvider.get());
  }

  public static CancelInvoiceWorkflowRunner_Factory create(Provider<Flow> flowProvider,
      Provider<CancelInvoiceWorkflow> cancelInvoiceWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelInvoiceLayoutRunner.Binding> cancelInvoiceLayoutRunnerBindingProvider) {
    return new CancelInvoiceWorkflowRunner_Factory(flowProvider, cancelInvoiceWorkflowProvider, containerProvider, cancelInvoiceLayoutRunnerBindingProvider);
  }

  /**
   * Takes ready values, so a runner can be built without any Provider.
   */
  public static CancelInvoiceWorkflowRunner newInstance(Flow flow,
      CancelInvoiceWorkflow cancelInvoiceWorkflow, PosContainer container,
      CancelInvoiceLayoutRunner.Binding cancelInvoiceLayoutRunnerBinding) {
    return new CancelInvoiceWorkflowRunner(flow, cancelInvoiceWorkflow, container, cancelInvoiceLayoutRunnerBinding);
  }
}
