/*
 * Dagger factory that builds EditCustomerWorkflowRunner from five injected providers. create() or
 * the constructor only stores the providers, and nothing is resolved until get() is called. At
 * that point get() pulls one value from each provider and hands them to newInstance, which calls
 * the runner's constructor.
 */
package com.squareup.ui.crm.edit;

import com.squareup.crm.RolodexGroupLoader;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCustomerWorkflowRunner_Factory implements Factory<EditCustomerWorkflowRunner> {
  private final Provider<EditCustomerViewBuilder> viewFactoryProvider;

  private final Provider<EditCustomerLegacyWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<RolodexGroupLoader> groupLoaderProvider;

  private final Provider<UpdateCustomerFlow> updateCustomerFlowProvider;

  public EditCustomerWorkflowRunner_Factory(
      Provider<EditCustomerViewBuilder> viewFactoryProvider,
      Provider<EditCustomerLegacyWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.groupLoaderProvider = groupLoaderProvider;
    this.updateCustomerFlowProvider = updateCustomerFlowProvider;
  }

  /**
   * Each call resolves all five providers again, and this factory caches nothing, so whether two
   * runners share a dependency depends on how each provider is scoped.
   */
  @Override public EditCustomerWorkflowRunner get() {
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), groupLoaderProvider.get(), updateCustomerFlowProvider.get());
  }

  public static EditCustomerWorkflowRunner_Factory create(
      Provider<EditCustomerViewBuilder> viewFactoryProvider,
      Provider<EditCustomerLegacyWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<RolodexGroupLoader> groupLoaderProvider,
      Provider<UpdateCustomerFlow> updateCustomerFlowProvider) {
    return new EditCustomerWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, groupLoaderProvider, updateCustomerFlowProvider);
  }

  /**
   * Argument order matches the EditCustomerWorkflowRunner constructor. It can be called directly
   * with already-resolved dependencies, which bypasses the providers entirely.
   */
  public static EditCustomerWorkflowRunner newInstance(EditCustomerViewBuilder viewFactory,
      EditCustomerLegacyWorkflow workflow, PosContainer container, RolodexGroupLoader groupLoader,
      UpdateCustomerFlow updateCustomerFlow) {
    return new EditCustomerWorkflowRunner(viewFactory, workflow, container, groupLoader, updateCustomerFlow);
  }
}
