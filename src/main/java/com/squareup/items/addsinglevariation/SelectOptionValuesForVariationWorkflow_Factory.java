/*
 * Dagger factory for SelectOptionValuesForVariationWorkflow, whose single dependency is
 * SelectSingleOptionValueForVariationWorkflow. The provider is held from construction. Each get
 * call resolves it and passes the result to newInstance, which invokes the workflow's constructor.
 */
package com.squareup.items.addsinglevariation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOptionValuesForVariationWorkflow_Factory implements Factory<SelectOptionValuesForVariationWorkflow> {
  private final Provider<SelectSingleOptionValueForVariationWorkflow> selectSingleOptionValueForVariationWorkflowProvider;

  public SelectOptionValuesForVariationWorkflow_Factory(Provider<SelectSingleOptionValueForVariationWorkflow> selectSingleOptionValueForVariationWorkflowProvider) {
    this.selectSingleOptionValueForVariationWorkflowProvider = selectSingleOptionValueForVariationWorkflowProvider;
  }

  @Override
  public SelectOptionValuesForVariationWorkflow get() {
    // The child workflow is fetched here rather than in the constructor, so creating this factory
    // does not build the child workflow.
    return newInstance(selectSingleOptionValueForVariationWorkflowProvider.get());
  }

  public static SelectOptionValuesForVariationWorkflow_Factory create(Provider<SelectSingleOptionValueForVariationWorkflow> selectSingleOptionValueForVariationWorkflowProvider) {
    return new SelectOptionValuesForVariationWorkflow_Factory(selectSingleOptionValueForVariationWorkflowProvider);
  }

  /**
   * Direct path for callers that already hold the child workflow.
   */
  public static SelectOptionValuesForVariationWorkflow newInstance(
      SelectSingleOptionValueForVariationWorkflow selectSingleOptionValueForVariationWorkflow) {
    return new SelectOptionValuesForVariationWorkflow(selectSingleOptionValueForVariationWorkflow);
  }
}
