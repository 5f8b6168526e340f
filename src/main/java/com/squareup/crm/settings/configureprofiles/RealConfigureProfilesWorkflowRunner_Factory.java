/*
 * Supplies RealConfigureProfilesWorkflowRunner objects from three providers: a
 * ConfigureProfilesViewBuilder, a ConfigureProfilesWorkflow and a PosContainer. The constructor
 * only stores the providers. The get() method reads all three and passes them to newInstance in
 * that order, which matches the runner's constructor.
 */
package com.squareup.crm.settings.configureprofiles;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConfigureProfilesWorkflowRunner_Factory implements Factory<RealConfigureProfilesWorkflowRunner> {
  private final Provider<ConfigureProfilesViewBuilder> viewBuilderProvider;

  private final Provider<ConfigureProfilesWorkflow> workflowProvider;

  /**
   * Declared last and passed last; the constructor, create and newInstance all keep the order view
   * builder, workflow, container.
   */
  private final Provider<PosContainer> containerProvider;

  public RealConfigureProfilesWorkflowRunner_Factory(
      Provider<ConfigureProfilesViewBuilder> viewBuilderProvider,
      Provider<ConfigureProfilesWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider) {
    this.viewBuilderProvider = viewBuilderProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public RealConfigureProfilesWorkflowRunner get() {
    // Providers are read left to right on each call, so if one throws, the later ones are not
    // asked and no runner is built.
    return newInstance(viewBuilderProvider.get(), workflowProvider.get(), containerProvider.get());
  }

  public static RealConfigureProfilesWorkflowRunner_Factory create(
      Provider<ConfigureProfilesViewBuilder> viewBuilderProvider,
      Provider<ConfigureProfilesWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider) {
    return new RealConfigureProfilesWorkflowRunner_Factory(viewBuilderProvider, workflowProvider, containerProvider);
  }

  public static RealConfigureProfilesWorkflowRunner newInstance(
      ConfigureProfilesViewBuilder viewBuilder, ConfigureProfilesWorkflow workflow,
      PosContainer container) {
    return new RealConfigureProfilesWorkflowRunner(viewBuilder, workflow, container);
  }
}
