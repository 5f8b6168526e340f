/*
 * Builds CreateOptionForItemWorkflow objects for Dagger. The factory keeps one provider for each
 * constructor dependency. Each get call reads both providers and passes the two values on to the
 * workflow constructor.
 */
package com.squareup.items.assignitemoptions.createoption;

import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateWorkflow;
import com.squareup.items.editoption.EditOptionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOptionForItemWorkflow_Factory implements Factory<CreateOptionForItemWorkflow> {
  private final Provider<EditOptionWorkflow> editOptionWorkflowProvider;

  private final Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider;

  public CreateOptionForItemWorkflow_Factory(
      Provider<EditOptionWorkflow> editOptionWorkflowProvider,
      Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider) {
    this.editOptionWorkflowProvider = editOptionWorkflowProvider;
    this.selectVariationsToCreateWorkflowProvider = selectVariationsToCreateWorkflowProvider;
  }

  @Override
  public CreateOptionForItemWorkflow get() {
    // Both providers are read on every call, so the providers decide whether a dependency is
    // shared between workflows or new each time.
    return newInstance(editOptionWorkflowProvider.get(), selectVariationsToCreateWorkflowProvider.get());
  }

  public static CreateOptionForItemWorkflow_Factory create(
      Provider<EditOptionWorkflow> editOptionWorkflowProvider,
      Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider) {
    return new CreateOptionForItemWorkflow_Factory(editOptionWorkflowProvider, selectVariationsToCreateWorkflowProvider);
  }

  /**
   * Builds the workflow directly from dependencies that are already resolved, with no providers
   * involved; get delegates here, so both paths construct the workflow the same way.
   */
  public static CreateOptionForItemWorkflow newInstance(EditOptionWorkflow editOptionWorkflow,
      SelectVariationsToCreateWorkflow selectVariationsToCreateWorkflow) {
    return new CreateOptionForItemWorkflow(editOptionWorkflow, selectVariationsToCreateWorkflow);
  }
}
