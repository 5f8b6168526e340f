/*
 * Dagger factory for RealAddSingleVariationWithOptionsWorkflow, which combines the workflow that
 * fetches all variations with the workflow for selecting option values. create wraps the two
 * providers in a new factory, and get resolves both and passes them to newInstance, the one place
 * the workflow's constructor is called. Nothing is cached here, so any reuse of instances comes
 * from the providers themselves.
 */
package com.squareup.items.addsinglevariation;

import com.squareup.items.assignitemoptions.fetchallvariations.FetchAllVariationsWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddSingleVariationWithOptionsWorkflow_Factory implements Factory<RealAddSingleVariationWithOptionsWorkflow> {
  private final Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider;

  private final Provider<SelectOptionValuesForVariationWorkflow> selectOptionValuesForVariationWorkflowProvider;

  public RealAddSingleVariationWithOptionsWorkflow_Factory(Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider, Provider<SelectOptionValuesForVariationWorkflow> selectOptionValuesForVariationWorkflowProvider) {
    this.fetchAllVariationsWorkflowProvider = fetchAllVariationsWorkflowProvider;
    this.selectOptionValuesForVariationWorkflowProvider = selectOptionValuesForVariationWorkflowProvider;
  }

  @Override
  public RealAddSingleVariationWithOptionsWorkflow get() {
    // Resolution waits until this call, so both child workflows are obtained when the parent is
    // requested rather than when the factory is built.
    return newInstance(fetchAllVariationsWorkflowProvider.get(), selectOptionValuesForVariationWorkflowProvider.get());
  }

  public static RealAddSingleVariationWithOptionsWorkflow_Factory create(Provider<FetchAllVariationsWorkflow> fetchAllVariationsWorkflowProvider, Provider<SelectOptionValuesForVariationWorkflow> selectOptionValuesForVariationWorkflowProvider) {
    return new RealAddSingleVariationWithOptionsWorkflow_Factory(fetchAllVariationsWorkflowProvider, selectOptionValuesForVariationWorkflowProvider);
  }

  public static RealAddSingleVariationWithOptionsWorkflow newInstance(FetchAllVariationsWorkflow fetchAllVariationsWorkflow, SelectOptionValuesForVariationWorkflow selectOptionValuesForVariationWorkflow) {
    return new RealAddSingleVariationWithOptionsWorkflow(fetchAllVariationsWorkflow, selectOptionValuesForVariationWorkflow);
  }
}
