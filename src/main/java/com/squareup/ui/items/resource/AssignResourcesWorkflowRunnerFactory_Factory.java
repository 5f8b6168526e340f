/*
 * Dagger factory for the resource-assignment workflow runner factory: it keeps providers for the
 * list picker view builder, container and workflow, and each get() resolves all three and passes
 * them to the constructor.
 */
package com.squareup.ui.items.resource;

import com.squareup.listpicker.ListPickerViewBuilder;
import com.squareup.listpicker.ListPickerWorkflow;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssignResourcesWorkflowRunnerFactory_Factory implements Factory<AssignResourcesWorkflowRunnerFactory> {
  private final Provider<ListPickerViewBuilder> viewFactoryProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<ListPickerWorkflow> workflowProvider;

  /**
   * Keeps the providers unresolved; nothing is requested from them until get() is called.
   */
  public AssignResourcesWorkflowRunnerFactory_Factory(
      Provider<ListPickerViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider, Provider<ListPickerWorkflow> workflowProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.containerProvider = containerProvider;
    this.workflowProvider = workflowProvider;
  }

  @Override
  public AssignResourcesWorkflowRunnerFactory get() {
    // Providers are resolved left to right, view builder first, and a new runner factory is
    // returned on every call.
    return newInstance(viewFactoryProvider.get(), containerProvider.get(), workflowProvider.get());
  }

  public static AssignResourcesWorkflowRunnerFactory_Factory create(
      Provider<ListPickerViewBuilder> viewFactoryProvider,
      Provider<PosContainer> containerProvider, Provider<ListPickerWorkflow> workflowProvider) {
    return new AssignResourcesWorkflowRunnerFactory_Factory(
        viewFactoryProvider, containerProvider, workflowProvider);
  }

  /**
   * Builds directly from ready instances, bypassing providers, for callers that already hold them.
   */
  public static AssignResourcesWorkflowRunnerFactory newInstance(
      ListPickerViewBuilder viewFactory, PosContainer container, ListPickerWorkflow workflow) {
    return new AssignResourcesWorkflowRunnerFactory(viewFactory, container, workflow);
  }
}
