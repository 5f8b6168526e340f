/*
 * Supplies ChangeOrEnableOptionWorkflow instances to Dagger by pairing a
 * SelectOptionValuesWorkflow with a ChangeOptionValuesWorkflow, each taken from its own Provider.
 * The two providers are stored once at construction. Every get() asks each provider for a value
 * and hands both to newInstance, which calls the workflow constructor directly. create is the
 * static way to wire the providers, and newInstance builds the workflow from ready-made
 * dependencies without any provider.
 */
package com.squareup.items.assignitemoptions.updateoptionassignment;

import com.squareup.items.assignitemoptions.changeoptionvalues.ChangeOptionValuesWorkflow;
import com.squareup.items.assignitemoptions.selectoptionvalues.SelectOptionValuesWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOrEnableOptionWorkflow_Factory implements Factory<ChangeOrEnableOptionWorkflow> {
  private final Provider<SelectOptionValuesWorkflow> selectOptionValuesWorkflowProvider;

  private final Provider<ChangeOptionValuesWorkflow> changeOptionValuesWorkflowProvider;

  public ChangeOrEnableOptionWorkflow_Factory(
      Provider<SelectOptionValuesWorkflow> selectOptionValuesWorkflowProvider,
      Provider<ChangeOptionValuesWorkflow> changeOptionValuesWorkflowProvider) {
    this.selectOptionValuesWorkflowProvider = selectOptionValuesWorkflowProvider;
    this.changeOptionValuesWorkflowProvider = changeOptionValuesWorkflowProvider;
  }

  @Override
  public ChangeOrEnableOptionWorkflow get() {
    // The select workflow is resolved before the change workflow, matching the constructor's
    // parameter order, and each call yields a new workflow.
    return newInstance(selectOptionValuesWorkflowProvider.get(),
        changeOptionValuesWorkflowProvider.get());
  }

  public static ChangeOrEnableOptionWorkflow_Factory create(
      Provider<SelectOptionValuesWorkflow> selectOptionValuesWorkflowProvider,
      Provider<ChangeOptionValuesWorkflow> changeOptionValuesWorkflowProvider) {
    return new ChangeOrEnableOptionWorkflow_Factory(selectOptionValuesWorkflowProvider,
        changeOptionValuesWorkflowProvider);
  }

  public static ChangeOrEnableOptionWorkflow newInstance(SelectOptionValuesWorkflow selectOptionValuesWorkflow, ChangeOptionValuesWorkflow changeOptionValuesWorkflow) {
    return new ChangeOrEnableOptionWorkflow(selectOptionValuesWorkflow, changeOptionValuesWorkflow);
  }
}
