/*
 * Supplies ChangeOptionValuesWorkflow instances built from a ReviewVariationsToDeleteWorkflow in
 * this package and a SelectVariationsToCreateWorkflow from the selectvariationstocreate package.
 * Both providers are held until get() runs. get() resolves them in that order and passes them to
 * newInstance, giving a new workflow on each call.
 */
package com.squareup.items.assignitemoptions.changeoptionvalues;

import com.squareup.items.assignitemoptions.selectvariationstocreate.SelectVariationsToCreateWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeOptionValuesWorkflow_Factory implements Factory<ChangeOptionValuesWorkflow> {
  private final Provider<ReviewVariationsToDeleteWorkflow> reviewVariationsToDeleteWorkflowProvider;

  private final Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider;

  public ChangeOptionValuesWorkflow_Factory(
      Provider<ReviewVariationsToDeleteWorkflow> reviewVariationsToDeleteWorkflowProvider,
      Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider) {
    // Both fields are final and set only here. No null check is made, so a missing provider fails
    // only when get() dereferences it.
    this.reviewVariationsToDeleteWorkflowProvider = reviewVariationsToDeleteWorkflowProvider;
    this.selectVariationsToCreateWorkflowProvider = selectVariationsToCreateWorkflowProvider;
  }

  @Override
  public ChangeOptionValuesWorkflow get() {
    return newInstance(reviewVariationsToDeleteWorkflowProvider.get(), selectVariationsToCreateWorkflowProvider.get());
  }

  public static ChangeOptionValuesWorkflow_Factory create(
      Provider<ReviewVariationsToDeleteWorkflow> reviewVariationsToDeleteWorkflowProvider,
      Provider<SelectVariationsToCreateWorkflow> selectVariationsToCreateWorkflowProvider) {
    return new ChangeOptionValuesWorkflow_Factory(reviewVariationsToDeleteWorkflowProvider, selectVariationsToCreateWorkflowProvider);
  }

  public static ChangeOptionValuesWorkflow newInstance(
      ReviewVariationsToDeleteWorkflow reviewVariationsToDeleteWorkflow,
      SelectVariationsToCreateWorkflow selectVariationsToCreateWorkflow) {
    // The arguments keep the review-then-select order of the constructor. The two types differ, so
    // swapping them would not compile.
    return new ChangeOptionValuesWorkflow(reviewVariationsToDeleteWorkflow, selectVariationsToCreateWorkflow);
  }
}
