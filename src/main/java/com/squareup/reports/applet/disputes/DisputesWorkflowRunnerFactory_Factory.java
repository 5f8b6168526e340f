/*
 * Supplies DisputesWorkflowRunnerFactory objects through Dagger. The three providers are stored as
 * given and are read only inside get(). Each get() call fetches one view factory creator, one
 * container and one workflow, then hands them to newInstance. create does the same wiring as the
 * public constructor. newInstance builds the runner factory directly from values that are already
 * resolved, with no providers involved.
 */
package com.squareup.reports.applet.disputes;

import com.squareup.disputes.DisputesWorkflow;
import com.squareup.disputes.DisputesWorkflowViewFactoryCreator;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisputesWorkflowRunnerFactory_Factory
    implements Factory<DisputesWorkflowRunnerFactory> {
  private final Provider<DisputesWorkflowViewFactoryCreator>
      disputesWorkflowViewFactoryCreatorProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<DisputesWorkflow> workflowProvider;

  public DisputesWorkflowRunnerFactory_Factory(
      Provider<DisputesWorkflowViewFactoryCreator> disputesWorkflowViewFactoryCreatorProvider,
      Provider<PosContainer> containerProvider,
      Provider<DisputesWorkflow> workflowProvider) {
    this.disputesWorkflowViewFactoryCreatorProvider = disputesWorkflowViewFactoryCreatorProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
  }

  @Override
  public DisputesWorkflowRunnerFactory get() {
    // Values are passed in the order of the DisputesWorkflowRunnerFactory constructor parameters.
    // Whether repeated calls share objects depends on each provider's binding.
    return newInstance(
        disputesWorkflowViewFactoryCreatorProvider.get(), containerProvider.get(), workflowProvider.get());
  }

  public static DisputesWorkflowRunnerFactory_Factory create(
      Provider<DisputesWorkflowViewFactoryCreator> disputesWorkflowViewFactoryCreatorProvider,
      Provider<PosContainer> containerProvider,
      Provider<DisputesWorkflow> workflowProvider) {
    return new DisputesWorkflowRunnerFactory_Factory(
        disputesWorkflowViewFactoryCreatorProvider, containerProvider, workflowProvider);
  }

  public static DisputesWorkflowRunnerFactory newInstance(
      DisputesWorkflowViewFactoryCreator disputesWorkflowViewFactoryCreator,
      PosContainer container,
      DisputesWorkflow workflow) {
    return new DisputesWorkflowRunnerFactory(
        disputesWorkflowViewFactoryCreator, container, workflow);
  }
}
