/*
 * Creates RuleBasedTaxesSettingsWorkflowRunner objects from three providers: the PosContainer, the
 * rule based taxes workflow and its view builder. Every get() resolves all three afresh, container
 * first, and passes them through newInstance, so a new runner is constructed on each call. create
 * and the public constructor are interchangeable ways to obtain the factory.
 */
package com.squareup.ui.settings.rulebasedtaxes;

import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflow;
import com.squareup.rulebasedtaxes.RuleBasedTaxesWorkflowViewBuilder;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class RuleBasedTaxesSettingsWorkflowRunner_Factory implements
    Factory<RuleBasedTaxesSettingsWorkflowRunner> {
  /**
   * Container the runner receives as its first constructor argument.
   */
  private final Provider<PosContainer> containerProvider;

  private final Provider<RuleBasedTaxesWorkflow> workflowProvider;

  /**
   * Supplies the RuleBasedTaxesWorkflowViewBuilder, the runner's third constructor argument.
   */
  private final Provider<RuleBasedTaxesWorkflowViewBuilder> viewFactoryProvider;

  public RuleBasedTaxesSettingsWorkflowRunner_Factory(Provider<PosContainer> containerProvider,
      Provider<RuleBasedTaxesWorkflow> workflowProvider,
      Provider<RuleBasedTaxesWorkflowViewBuilder> viewFactoryProvider) {
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public RuleBasedTaxesSettingsWorkflowRunner get() {
    return newInstance(containerProvider.get(), workflowProvider.get(), viewFactoryProvider.get());
  }

  public static RuleBasedTaxesSettingsWorkflowRunner_Factory create(
      Provider<PosContainer> containerProvider,
      Provider<RuleBasedTaxesWorkflow> workflowProvider,
      Provider<RuleBasedTaxesWorkflowViewBuilder> viewFactoryProvider) {
    return new RuleBasedTaxesSettingsWorkflowRunner_Factory(containerProvider, workflowProvider,
        viewFactoryProvider);
  }

  /**
   * Bypasses the providers; the arguments go to the runner constructor unchanged and in the same
   * order.
   */
  public static RuleBasedTaxesSettingsWorkflowRunner newInstance(PosContainer container,
      RuleBasedTaxesWorkflow workflow, RuleBasedTaxesWorkflowViewBuilder viewFactory) {
    return new RuleBasedTaxesSettingsWorkflowRunner(container, workflow, viewFactory);
  }
}
