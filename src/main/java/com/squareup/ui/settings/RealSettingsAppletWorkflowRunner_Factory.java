/*
 * Creates RealSettingsAppletWorkflowRunner from providers of the POS container, the settings
 * workflow and the view builder. create only stores the providers. get() resolves all three and
 * passes them in that order to newInstance, which calls the runner's constructor.
 */
package com.squareup.ui.settings;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSettingsAppletWorkflowRunner_Factory implements Factory<RealSettingsAppletWorkflowRunner> {
  private final Provider<PosContainer> containerProvider;

  private final Provider<SettingsAppletWorkflow> workflowProvider;

  private final Provider<SettingsAppletViewBuilder> viewFactoryProvider;

  public RealSettingsAppletWorkflowRunner_Factory(Provider<PosContainer> containerProvider, Provider<SettingsAppletWorkflow> workflowProvider, Provider<SettingsAppletViewBuilder> viewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RealSettingsAppletWorkflowRunner get() {
    // Providers are asked again on every call and nothing is cached, so each get() returns a new
    // runner.
    return newInstance(containerProvider.get(), workflowProvider.get(), viewFactoryProvider.get());
  }

  public static RealSettingsAppletWorkflowRunner_Factory create(Provider<PosContainer> containerProvider, Provider<SettingsAppletWorkflow> workflowProvider, Provider<SettingsAppletViewBuilder> viewFactoryProvider) {
    return new RealSettingsAppletWorkflowRunner_Factory(containerProvider, workflowProvider, viewFactoryProvider);
  }

  public static RealSettingsAppletWorkflowRunner newInstance(PosContainer container,
      SettingsAppletWorkflow workflow, SettingsAppletViewBuilder viewFactory) {
    return new RealSettingsAppletWorkflowRunner(container, workflow, viewFactory);
  }
}
