/*
 * Supplies EditEstimateWorkflowRunner instances by resolving a workflow, a view builder and a
 * PosContainer from stored providers and passing them to the runner constructor through
 * newInstance.
 */
package com.squareup.estimates.edit;

import com.squareup.estimates.edit.workflow.EditEstimateViewBuilder;
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateWorkflowRunner_Factory implements Factory<EditEstimateWorkflowRunner> {
  private final Provider<EditEstimateWorkflow> workflowProvider;

  private final Provider<EditEstimateViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  public EditEstimateWorkflowRunner_Factory(Provider<EditEstimateWorkflow> workflowProvider,
      Provider<EditEstimateViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider) {
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public EditEstimateWorkflowRunner get() {
    // Each call resolves all three providers again and constructs a new runner, so two calls yield
    // two runners; whether they share a workflow or container depends only on what those providers
    // return.
    return newInstance(workflowProvider.get(), viewFactoryProvider.get(), containerProvider.get());
  }

  public static EditEstimateWorkflowRunner_Factory create(
      Provider<EditEstimateWorkflow> workflowProvider,
      Provider<EditEstimateViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider) {
    return new EditEstimateWorkflowRunner_Factory(workflowProvider, viewFactoryProvider, containerProvider);
  }

  /**
   * The view builder parameter is named viewFactory here; arguments reach the constructor in the
   * same order they are taken.
   */
  public static EditEstimateWorkflowRunner newInstance(EditEstimateWorkflow workflow,
      EditEstimateViewBuilder viewFactory, PosContainer container) {
    return new EditEstimateWorkflowRunner(workflow, viewFactory, container);
  }
}
