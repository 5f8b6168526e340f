/*
 * Supplies InvoiceContractsPreviewWorkflowRunner instances through Dagger's Factory interface. It
 * holds one Provider for each of the runner's four dependencies and asks each for a value only
 * when get() is called, then hands the values to newInstance, which calls the runner's
 * constructor.
 */
package com.squareup.invoices.ui;

import com.squareup.contracts.preview.ContractsPreviewViewBuilder;
import com.squareup.contracts.preview.ContractsPreviewWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class InvoiceContractsPreviewWorkflowRunner_Factory
    implements Factory<InvoiceContractsPreviewWorkflowRunner> {
  /**
   * Providers are stored unresolved, so each get() call receives whatever the providers return at
   * that moment.
   */
  private final Provider<ContractsPreviewWorkflow> workflowProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<ContractsPreviewViewBuilder> viewFactoryProvider;

  public InvoiceContractsPreviewWorkflowRunner_Factory(
      Provider<ContractsPreviewWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider,
      Provider<ContractsPreviewViewBuilder> viewFactoryProvider) {
    this.workflowProvider = workflowProvider;
    this.flowProvider = flowProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public InvoiceContractsPreviewWorkflowRunner get() {
    // Provider calls run in argument order, and that order must match newInstance: workflow, flow,
    // container, then view builder.
    return newInstance(
        workflowProvider.get(),
        flowProvider.get(),
        containerProvider.get(),
        viewFactoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static InvoiceContractsPreviewWorkflowRunner_Factory create(
      Provider<ContractsPreviewWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider,
      Provider<ContractsPreviewViewBuilder> viewFactoryProvider) {
    return new InvoiceContractsPreviewWorkflowRunner_Factory(
        workflowProvider, flowProvider, containerProvider, viewFactoryProvider);
  }

  /**
   * Builds a runner directly from values that are already resolved.
   */
  public static InvoiceContractsPreviewWorkflowRunner newInstance(
      ContractsPreviewWorkflow workflow, Flow flow, PosContainer container,
      ContractsPreviewViewBuilder viewFactory) {
    return new InvoiceContractsPreviewWorkflowRunner(workflow, flow, container, viewFactory);
  }
}
