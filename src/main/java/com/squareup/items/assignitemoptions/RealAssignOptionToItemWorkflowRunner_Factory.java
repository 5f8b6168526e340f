/*
 * Supplies RealAssignOptionToItemWorkflowRunner instances by combining an
 * AssignOptionToItemViewBuilder, a PosContainer, an AssignOptionToItemWorkflow and an
 * AssignOptionToItemOutputHandler. get() resolves all four providers anew on every call and
 * forwards them to newInstance, which invokes the runner's constructor directly.
 */
package com.squareup.items.assignitemoptions;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignOptionToItemWorkflowRunner_Factory implements Factory<RealAssignOptionToItemWorkflowRunner> {
  private final Provider<AssignOptionToItemViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<AssignOptionToItemWorkflow> workflowProvider;

  private final Provider<AssignOptionToItemOutputHandler> resultHandlerProvider;

  public RealAssignOptionToItemWorkflowRunner_Factory(
      Provider<AssignOptionToItemViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignOptionToItemWorkflow> workflowProvider,
      Provider<AssignOptionToItemOutputHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public RealAssignOptionToItemWorkflowRunner get() {
    // Dependencies are requested left to right, view builder first and output handler last. A
    // fresh runner is built on every call, so nothing in this factory keeps a runner between
    // calls.
    return newInstance(viewFactoryProvider.get(), containerProvider.get(), workflowProvider.get(), resultHandlerProvider.get());
  }

  public static RealAssignOptionToItemWorkflowRunner_Factory create(
      Provider<AssignOptionToItemViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignOptionToItemWorkflow> workflowProvider,
      Provider<AssignOptionToItemOutputHandler> resultHandlerProvider) {
    return new RealAssignOptionToItemWorkflowRunner_Factory(viewFactoryProvider, containerProvider, workflowProvider, resultHandlerProvider);
  }

  public static RealAssignOptionToItemWorkflowRunner newInstance(
      AssignOptionToItemViewBuilder viewFactory, PosContainer container,
      AssignOptionToItemWorkflow workflow, AssignOptionToItemOutputHandler resultHandler) {
    // The runner receives the view builder, workflow and output handler under the declared types
    // shown here. The concrete objects are whatever the providers, or a direct caller, supply.
    return new RealAssignOptionToItemWorkflowRunner(viewFactory, container, workflow, resultHandler);
  }
}
