/*
 * Assembles IposNotificationsWorkflowRunner objects from a view builder, a PosContainer, an
 * IposNotificationsWorkflow and a Flow. create stores the four providers without resolving any of
 * them. get resolves them in that order and forwards them to newInstance, which calls the runner's
 * constructor.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class IposNotificationsWorkflowRunner_Factory
    implements Factory<IposNotificationsWorkflowRunner> {
  /**
   * Its type matches what IposNotificationsViewBuilder_Factory supplies, so that factory can serve
   * as this provider even though the parameter is named viewFactory.
   */
  private final Provider<IposNotificationsViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<IposNotificationsWorkflow> workflowProvider;

  private final Provider<Flow> flowProvider;

  public IposNotificationsWorkflowRunner_Factory(
      Provider<IposNotificationsViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<IposNotificationsWorkflow> workflowProvider, Provider<Flow> flowProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.flowProvider = flowProvider;
  }

  @Override
  public IposNotificationsWorkflowRunner get() {
    // Every call resolves the workflow from workflowProvider again, so each runner may hold a
    // distinct workflow unless that provider is scoped.
    return newInstance(viewFactoryProvider.get(), containerProvider.get(), workflowProvider.get(),
        flowProvider.get());
  }

  public static IposNotificationsWorkflowRunner_Factory create(
      Provider<IposNotificationsViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<IposNotificationsWorkflow> workflowProvider, Provider<Flow> flowProvider) {
    return new IposNotificationsWorkflowRunner_Factory(viewFactoryProvider, containerProvider, workflowProvider, flowProvider);
  }

  public static IposNotificationsWorkflowRunner newInstance(
      IposNotificationsViewBuilder viewFactory, PosContainer container,
      IposNotificationsWorkflow workflow, Flow flow) {
    return new IposNotificationsWorkflowRunner(viewFactory, container, workflow, flow);
  }
}
