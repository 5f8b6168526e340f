/*
 * Supplies RealAssignOptionToItemWorkflow instances built from two child workflows: a
 * FetchAllVariationsWorkflow and a SelectOptionsWorkflow. The constructor keeps both providers.
 * get() asks each provider for an instance and passes the pair to newInstance, so every call
 * builds a new workflow.
 */
package com.squareup.items.assignitemoptions;

import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsWorkflow;
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAssignOptionToItemWorkflow_Factory implements Factory<RealAssignOptionToItemWorkflow> {
  private final Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider;

  private final Provider<SelectOptionsWorkflow> selectOptionsWorkflowProvider;

  public RealAssignOptionToItemWorkflow_Factory(
      Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider,
      Provider<SelectOptionsWorkflow> selectOptionsWorkflowProvider) {
    this.fetchAllVariationsWorkflowProvider = fetchAllVariationsWorkflowProvider;
    this.selectOptionsWorkflowProvider = selectOptionsWorkflowProvider;
  }

  @Override
  public RealAssignOptionToItemWorkflow get() {
    // The FetchAllVariationsWorkflow is requested before the SelectOptionsWorkflow, because Java
    // evaluates arguments left to right.
    return newInstance(fetchAllVariationsWorkflowProvider.get(), selectOptionsWorkflowProvider.get());
  }

  public static RealAssignOptionToItemWorkflow_Factory create(
      Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider,
      Provider<SelectOptionsWorkflow> selectOptionsWorkflowProvider) {
    return new RealAssignOptionToItemWorkflow_Factory(fetchAllVariationsWorkflowProvider, selectOptionsWorkflowProvider);
  }

  public static RealAssignOptionToItemWorkflow newInstance(
      FetchAllVariationsWorkflow fetchAllVariationsWorkflow,
      SelectOptionsWorkflow selectOptionsWorkflow) {
    // newInstance needs no providers, so a caller already holding both child workflows can
    // construct the workflow directly in the same argument order.
    return new RealAssignOptionToItemWorkflow(fetchAllVariationsWorkflow, selectOptionsWorkflow);
  }
}
