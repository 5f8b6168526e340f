/*
 * Dagger factory that builds UnitSelectionWorkflowRunner from four providers: the workflow, the
 * PosContainer, the output handler and the view builder. It holds providers rather than values, so
 * every get call pulls dependencies from them at that moment and constructs a new runner. Whether
 * those dependencies are shared between runners depends on the providers themselves. create wraps
 * the providers in a new factory, and newInstance is the plain constructor path that get uses.
 */
package com.squareup.unitselection;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitSelectionWorkflowRunner_Factory
    implements Factory<UnitSelectionWorkflowRunner> {
  private final Provider<UnitSelectionWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<UnitSelectionOutputHandler> outputHandlerProvider;

  /**
   * Its value reaches the runner as the viewFactory argument.
   */
  private final Provider<UnitSelectionViewBuilder> viewFactoryProvider;

  public UnitSelectionWorkflowRunner_Factory(
      Provider<UnitSelectionWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<UnitSelectionOutputHandler> outputHandlerProvider,
      Provider<UnitSelectionViewBuilder> viewFactoryProvider) {
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.outputHandlerProvider = outputHandlerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public UnitSelectionWorkflowRunner get() {
    // All four dependencies are resolved here, at call time, not when the factory is built.
    return newInstance(
        workflowProvider.get(),
        containerProvider.get(),
        outputHandlerProvider.get(),
        viewFactoryProvider.get());
  }

  public static UnitSelectionWorkflowRunner_Factory create(
      Provider<UnitSelectionWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<UnitSelectionOutputHandler> outputHandlerProvider,
      Provider<UnitSelectionViewBuilder> viewFactoryProvider) {
    // Unlike the no-dependency factories, each create call returns a new factory, because the
    // providers differ between callers.
    return new UnitSelectionWorkflowRunner_Factory(
        workflowProvider, containerProvider, outputHandlerProvider, viewFactoryProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies and need no providers.
   */
  public static UnitSelectionWorkflowRunner newInstance(
      UnitSelectionWorkflow workflow,
      PosContainer container,
      UnitSelectionOutputHandler outputHandler,
      UnitSelectionViewBuilder viewFactory) {
    return new UnitSelectionWorkflowRunner(workflow, container, outputHandler, viewFactory);
  }
}
