/*
 * Builds a SellerScopeWorkflowRunner from three providers: a SellerScopeWorkflow, a PosContainer
 * and a SellerScopeViewBuilder. The sibling factories SellerScopeWorkflow_Factory and
 * SellerScopeViewBuilder_Factory can supply the first and last of these. get() resolves all three
 * and passes them to newInstance, which constructs a new runner on each call. The result can feed
 * SellerScopeRunner_Factory through its workflowRunnerProvider.
 */
package com.squareup.ui.seller;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellerScopeWorkflowRunner_Factory
    implements Factory<SellerScopeWorkflowRunner> {
  private final Provider<SellerScopeWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<SellerScopeViewBuilder> viewBuilderProvider;

  public SellerScopeWorkflowRunner_Factory(Provider<SellerScopeWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<SellerScopeViewBuilder> viewBuilderProvider) {
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.viewBuilderProvider = viewBuilderProvider;
  }

  @Override
  public SellerScopeWorkflowRunner get() {
    // Left-to-right evaluation resolves the workflow first, then the container, then the view
    // builder; if one provider throws, the later ones do not run.
    return newInstance(workflowProvider.get(), containerProvider.get(), viewBuilderProvider.get());
  }

  public static SellerScopeWorkflowRunner_Factory create(
      Provider<SellerScopeWorkflow> workflowProvider, Provider<PosContainer> containerProvider,
      Provider<SellerScopeViewBuilder> viewBuilderProvider) {
    return new SellerScopeWorkflowRunner_Factory(workflowProvider, containerProvider,
        viewBuilderProvider);
  }

  public static SellerScopeWorkflowRunner newInstance(SellerScopeWorkflow workflow,
      PosContainer container, SellerScopeViewBuilder viewBuilder) {
    return new SellerScopeWorkflowRunner(workflow, container, viewBuilder);
  }
}
