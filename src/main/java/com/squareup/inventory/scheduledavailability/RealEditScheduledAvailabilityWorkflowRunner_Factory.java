/*
 * Dagger factory that builds RealEditScheduledAvailabilityWorkflowRunner from three providers: the
 * workflow, the PosContainer and the view builder. create() wraps the providers in a factory, and
 * each get() then resolves all three and passes the values to newInstance(). newInstance() builds
 * a runner directly from concrete objects.
 */
package com.squareup.inventory.scheduledavailability;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditScheduledAvailabilityWorkflowRunner_Factory
    implements Factory<RealEditScheduledAvailabilityWorkflowRunner> {
  private final Provider<EditScheduledAvailabilityWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Supplies the view builder that becomes the runner's viewFactory argument.
   */
  private final Provider<EditScheduledAvailabilityViewBuilder> viewFactoryProvider;

  public RealEditScheduledAvailabilityWorkflowRunner_Factory(
      Provider<EditScheduledAvailabilityWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<EditScheduledAvailabilityViewBuilder> viewFactoryProvider) {
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RealEditScheduledAvailabilityWorkflowRunner get() {
    // Each call reads every provider again and builds a new runner, so whether the dependencies
    // are shared depends on the providers' scope.
    return newInstance(workflowProvider.get(), containerProvider.get(), viewFactoryProvider.get());
  }

  public static RealEditScheduledAvailabilityWorkflowRunner_Factory create(
      Provider<EditScheduledAvailabilityWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<EditScheduledAvailabilityViewBuilder> viewFactoryProvider) {
    return new RealEditScheduledAvailabilityWorkflowRunner_Factory(workflowProvider, containerProvider, viewFactoryProvider);
  }

  /**
   * Argument order here must match the runner's constructor: workflow, container, then view
   * builder.
   */
  public static RealEditScheduledAvailabilityWorkflowRunner newInstance(
      EditScheduledAvailabilityWorkflow workflow, PosContainer container,
      EditScheduledAvailabilityViewBuilder viewFactory) {
    return new RealEditScheduledAvailabilityWorkflowRunner(workflow, container, viewFactory);
  }
}
