package com.squareup.invoices.edit;

import com.squareup.invoice.edit.workflows.templates.TemplateSelectionWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

/**
 * Produces RealTemplateSelectionWorkflowRunner instances wired to a TemplateSelectionWorkflow, a
 * Flow and a PosContainer. create captures the three providers; get pulls a value from each and
 * passes them to newInstance, which calls the runner's constructor and nothing else.
 */
public final class RealTemplateSelectionWorkflowRunner_Factory implements Factory<RealTemplateSelectionWorkflowRunner> {
  private final Provider<TemplateSelectionWorkflow> workflowProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<PosContainer> containerProvider;

  public RealTemplateSelectionWorkflowRunner_Factory(
      Provider<TemplateSelectionWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider) {
    this.workflowProvider = workflowProvider;
    this.flowProvider = flowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public RealTemplateSelectionWorkflowRunner get() {
    // Dependencies are fetched on every call in the order workflow, Flow, container, the same
    // order the constructor takes them, so each get returns a separate runner object.
    return newInstance(workflowProvider.get(), flowProvider.get(), containerProvider.get());
  }

  public static RealTemplateSelectionWorkflowRunner_Factory create(
      Provider<TemplateSelectionWorkflow> workflowProvider, Provider<Flow> flowProvider,
      Provider<PosContainer> containerProvider) {
    return new RealTemplateSelectionWorkflowRunner_Factory(workflowProvider, flowProvider, containerProvider);
  }

  public static RealTemplateSelectionWorkflowRunner newInstance(
      TemplateSelectionWorkflow workflow, Flow flow, PosContainer container) {
    return new RealTemplateSelectionWorkflowRunner(workflow, flow, container);
  }
}
