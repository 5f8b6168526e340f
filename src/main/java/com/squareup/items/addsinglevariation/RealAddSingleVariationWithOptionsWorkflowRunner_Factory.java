/*
 * Dagger factory for RealAddSingleVariationWithOptionsWorkflowRunner, which needs a view builder,
 * a PosContainer and the add-single-variation workflow. The three providers are stored at
 * construction and resolved only when get runs. Each get call fetches its dependencies from them
 * and passes them through newInstance to the runner's constructor.
 */
package com.squareup.items.addsinglevariation;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAddSingleVariationWithOptionsWorkflowRunner_Factory implements Factory<RealAddSingleVariationWithOptionsWorkflowRunner> {
  private final Provider<AddSingleVariationWithOptionsViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<AddSingleVariationWithOptionsWorkflow> workflowProvider;

  public RealAddSingleVariationWithOptionsWorkflowRunner_Factory(
      Provider<AddSingleVariationWithOptionsViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AddSingleVariationWithOptionsWorkflow> workflowProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
  }

  @Override
  public RealAddSingleVariationWithOptionsWorkflowRunner get() {
    // Dependencies are fetched in the order the runner's constructor declares them: view builder,
    // then container, then workflow.
    return newInstance(viewFactoryProvider.get(), containerProvider.get(), workflowProvider.get());
  }

  public static RealAddSingleVariationWithOptionsWorkflowRunner_Factory create(
      Provider<AddSingleVariationWithOptionsViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider,
      Provider<AddSingleVariationWithOptionsWorkflow> workflowProvider) {
    return new RealAddSingleVariationWithOptionsWorkflowRunner_Factory(viewFactoryProvider, containerProvider, workflowProvider);
  }

  /**
   * Builds the runner directly from dependencies that are already resolved. Because get delegates
   * here, both paths construct the runner the same way.
   */
  public static RealAddSingleVariationWithOptionsWorkflowRunner newInstance(
      AddSingleVariationWithOptionsViewBuilder viewFactory, PosContainer container,
      AddSingleVariationWithOptionsWorkflow workflow) {
    return new RealAddSingleVariationWithOptionsWorkflowRunner(viewFactory, container, workflow);
  }
}
