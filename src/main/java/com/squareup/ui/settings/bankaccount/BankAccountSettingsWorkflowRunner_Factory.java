/*
 * Builds BankAccountSettingsWorkflowRunner objects from the settings view builder, the settings
 * workflow and the PosContainer. get() reads the three providers at call time, and newInstance
 * passes the values to the runner's constructor in that order. The view builder and workflow have
 * the same types that BankAccountSettingsViewBuilder_Factory and
 * BankAccountSettingsWorkflow_Factory build.
 */
package com.squareup.ui.settings.bankaccount;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankAccountSettingsWorkflowRunner_Factory
    implements Factory<BankAccountSettingsWorkflowRunner> {
  private final Provider<BankAccountSettingsViewBuilder> viewFactoryProvider;

  private final Provider<BankAccountSettingsWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  public BankAccountSettingsWorkflowRunner_Factory(
      Provider<BankAccountSettingsViewBuilder> viewFactoryProvider,
      Provider<BankAccountSettingsWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public BankAccountSettingsWorkflowRunner get() {
    // Each get() call queries every provider again. Two runners therefore share a view builder,
    // workflow or container only if those bindings return shared instances.
    return newInstance(
        viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get());
  }

  public static BankAccountSettingsWorkflowRunner_Factory create(
      Provider<BankAccountSettingsViewBuilder> viewFactoryProvider,
      Provider<BankAccountSettingsWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider) {
    return new BankAccountSettingsWorkflowRunner_Factory(
        viewFactoryProvider, workflowProvider, containerProvider);
  }

  public static BankAccountSettingsWorkflowRunner newInstance(
      BankAccountSettingsViewBuilder viewFactory,
      BankAccountSettingsWorkflow workflow,
      PosContainer container) {
    return new BankAccountSettingsWorkflowRunner(viewFactory, workflow, container);
  }
}
