/*
 * Builds RealAssignEmployeeWorkflowRunner objects for the Dagger object graph from four Provider
 * fields: a view builder, a staff-assignment workflow, a container and legacy outputs. The graph
 * calls create once with the providers, then calls get whenever it needs a runner. get pulls one
 * value from every provider and forwards them to newInstance, which calls the constructor with the
 * arguments in a fixed order.
 */
package com.squareup.configure.item.employee;

import com.squareup.staff.assign.AssignStaffViewBuilder;
import com.squareup.staff.assign.AssignStaffWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignEmployeeWorkflowRunner_Factory implements Factory<RealAssignEmployeeWorkflowRunner> {
  private final Provider<AssignStaffViewBuilder> viewFactoryProvider;

  private final Provider<AssignStaffWorkflow> assignStaffWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<AssignEmployeeLegacyOutputs> legacyOutputsProvider;

  public RealAssignEmployeeWorkflowRunner_Factory(
      Provider<AssignStaffViewBuilder> viewFactoryProvider,
      Provider<AssignStaffWorkflow> assignStaffWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignEmployeeLegacyOutputs> legacyOutputsProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.assignStaffWorkflowProvider = assignStaffWorkflowProvider;
    this.containerProvider = containerProvider;
    this.legacyOutputsProvider = legacyOutputsProvider;
  }

  @Override
  public RealAssignEmployeeWorkflowRunner get() {
    // Each call asks every provider again, so the factory keeps no runner of its own. Whether the
    // same dependency objects come back depends on how each provider is scoped.
    return newInstance(viewFactoryProvider.get(), assignStaffWorkflowProvider.get(), containerProvider.get(), legacyOutputsProvider.get());
  }

  public static RealAssignEmployeeWorkflowRunner_Factory create(
      Provider<AssignStaffViewBuilder> viewFactoryProvider,
      Provider<AssignStaffWorkflow> assignStaffWorkflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<AssignEmployeeLegacyOutputs> legacyOutputsProvider) {
    return new RealAssignEmployeeWorkflowRunner_Factory(viewFactoryProvider, assignStaffWorkflowProvider, containerProvider, legacyOutputsProvider);
  }

  /**
   * Static so code that already holds the four dependencies can build a runner without a factory.
   * The argument order must match the constructor's.
   */
  public static RealAssignEmployeeWorkflowRunner newInstance(AssignStaffViewBuilder viewFactory,
      AssignStaffWorkflow assignStaffWorkflow, PosContainer container,
      AssignEmployeeLegacyOutputs legacyOutputs) {
    return new RealAssignEmployeeWorkflowRunner(viewFactory, assignStaffWorkflow, container, legacyOutputs);
  }
}
