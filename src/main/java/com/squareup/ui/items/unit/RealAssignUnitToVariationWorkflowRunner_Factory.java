/*
 * Assembles RealAssignUnitToVariationWorkflowRunner for Dagger from five dependencies: a view
 * builder, the PosContainer, a result handler, the assign-unit workflow and the layout
 * configuration. Each get() resolves all five providers in constructor order and passes the values
 * to newInstance, which calls the constructor. create() only captures the providers, so no
 * dependency is resolved until get() runs.
 */
package com.squareup.ui.items.unit;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignUnitToVariationWorkflowRunner_Factory implements Factory<RealAssignUnitToVariationWorkflowRunner> {
  /**
   * Typed as AssignUnitToVariationViewBuilder rather than the Real class, so whatever the graph
   * binds to that type reaches the runner, under the parameter name viewFactory.
   */
  private final Provider<AssignUnitToVariationViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<AssignUnitToVariationWorkflowResultHandler> resultHandlerProvider;

  private final Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider;

  /**
   * Same configuration type that AssignUnitViewBindings_Factory requests, so both objects take
   * their layout settings from the same binding type.
   */
  private final Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> layoutConfigProvider;

  public RealAssignUnitToVariationWorkflowRunner_Factory(
      Provider<AssignUnitToVariationViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignUnitToVariationWorkflowResultHandler> resultHandlerProvider,
      Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider,
      Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> layoutConfigProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
    this.assignUnitToVariationWorkflowProvider = assignUnitToVariationWorkflowProvider;
    this.layoutConfigProvider = layoutConfigProvider;
  }

  @Override
  public RealAssignUnitToVariationWorkflowRunner get() {
    // Providers are queried left to right on every call, and one that throws stops construction
    // before the runner exists.
    return newInstance(viewFactoryProvider.get(), containerProvider.get(), resultHandlerProvider.get(), assignUnitToVariationWorkflowProvider.get(), layoutConfigProvider.get());
  }

  public static RealAssignUnitToVariationWorkflowRunner_Factory create(
      Provider<AssignUnitToVariationViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignUnitToVariationWorkflowResultHandler> resultHandlerProvider,
      Provider<AssignUnitToVariationWorkflow> assignUnitToVariationWorkflowProvider,
      Provider<AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration> layoutConfigProvider) {
    return new RealAssignUnitToVariationWorkflowRunner_Factory(viewFactoryProvider, containerProvider, resultHandlerProvider, assignUnitToVariationWorkflowProvider, layoutConfigProvider);
  }

  public static RealAssignUnitToVariationWorkflowRunner newInstance(
      AssignUnitToVariationViewBuilder viewFactory, PosContainer container,
      AssignUnitToVariationWorkflowResultHandler resultHandler,
      AssignUnitToVariationWorkflow assignUnitToVariationWorkflow,
      AssignUnitToVariationWorkflowRunner.AssignUnitLayoutConfiguration layoutConfig) {
    // Values pass straight through in the order of the constructor's parameters.
    return new RealAssignUnitToVariationWorkflowRunner(viewFactory, container, resultHandler, assignUnitToVariationWorkflow, layoutConfig);
  }
}
