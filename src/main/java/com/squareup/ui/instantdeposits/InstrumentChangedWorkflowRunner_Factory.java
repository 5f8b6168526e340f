/*
 * Supplies InstrumentChangedWorkflowRunner objects for dependency injection from four providers: a
 * view builder, the workflow, the container and a result handler. Each get() reads all four
 * providers and passes the values to the runner's constructor through newInstance, so a new runner
 * is made per call. create() and the constructor just keep the providers.
 */
package com.squareup.ui.instantdeposits;

import com.squareup.instantdeposit.InstrumentChangedViewBuilder;
import com.squareup.instantdeposit.InstrumentChangedWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstrumentChangedWorkflowRunner_Factory implements Factory<InstrumentChangedWorkflowRunner> {
  private final Provider<InstrumentChangedViewBuilder> viewFactoryProvider;

  private final Provider<InstrumentChangedWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The result handler type is nested in the runner class itself.
   */
  private final Provider<InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler> resultHandlerProvider;

  public InstrumentChangedWorkflowRunner_Factory(
      Provider<InstrumentChangedViewBuilder> viewFactoryProvider,
      Provider<InstrumentChangedWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public InstrumentChangedWorkflowRunner get() {
    // Argument order mirrors the runner constructor: the InstrumentChangedViewBuilder goes into
    // the parameter named viewFactory.
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), resultHandlerProvider.get());
  }

  public static InstrumentChangedWorkflowRunner_Factory create(
      Provider<InstrumentChangedViewBuilder> viewFactoryProvider,
      Provider<InstrumentChangedWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler> resultHandlerProvider) {
    return new InstrumentChangedWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  /**
   * Static construction for callers that already hold resolved values, bypassing the providers
   * entirely.
   */
  public static InstrumentChangedWorkflowRunner newInstance(
      InstrumentChangedViewBuilder viewFactory, InstrumentChangedWorkflow workflow,
      PosContainer container, InstrumentChangedWorkflowRunner.InstrumentChangedWorkflowResultHandler resultHandler) {
    return new InstrumentChangedWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
