/*
 * Builds ReaderSdkCrmRunner instances for Dagger from a workflow provider and a controller
 * provider. get() asks both providers for a value each time it runs, then passes them to
 * newInstance, which calls the injected constructor. create only wraps the providers and builds
 * nothing yet.
 */
package com.squareup.ui.crm.flow;

import com.squareup.api.ApiAddCardOnFileController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderSdkCrmRunner_Factory implements Factory<ReaderSdkCrmRunner> {
  private final Provider<AddCardOnFileFlow> workflowProvider;
  private final Provider<ApiAddCardOnFileController> controllerProvider;

  public ReaderSdkCrmRunner_Factory(Provider<AddCardOnFileFlow> workflowProvider,
      Provider<ApiAddCardOnFileController> controllerProvider) {
    this.workflowProvider = workflowProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override public ReaderSdkCrmRunner get() {
    // Each call builds a new runner, and the providers decide whether the workflow and controller
    // are shared.
    return newInstance(workflowProvider.get(), controllerProvider.get());
  }

  public static ReaderSdkCrmRunner_Factory create(Provider<AddCardOnFileFlow> workflowProvider,
      Provider<ApiAddCardOnFileController> controllerProvider) {
    return new ReaderSdkCrmRunner_Factory(workflowProvider, controllerProvider);
  }

  public static ReaderSdkCrmRunner newInstance(AddCardOnFileFlow workflow,
      ApiAddCardOnFileController controller) {
    return new ReaderSdkCrmRunner(workflow, controller);
  }
}
