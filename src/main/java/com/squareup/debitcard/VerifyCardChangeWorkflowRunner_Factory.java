/*
 * Supplies VerifyCardChangeWorkflowRunner instances to Dagger from three stored providers. The
 * providers are read only when get() is called, and their values are then passed to newInstance().
 */
package com.squareup.debitcard;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyCardChangeWorkflowRunner_Factory implements Factory<VerifyCardChangeWorkflowRunner> {
  private final Provider<VerifyCardChangeViewBuilder> viewFactoryProvider;

  private final Provider<VerifyCardChangeWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * Keeps the providers without calling them, so the view builder, workflow and container are not
   * resolved until a runner is requested.
   */
  public VerifyCardChangeWorkflowRunner_Factory(
      Provider<VerifyCardChangeViewBuilder> viewFactoryProvider, Provider<VerifyCardChangeWorkflow> workflowProvider, Provider<PosContainer> containerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public VerifyCardChangeWorkflowRunner get() {
    // Calls get() once on each provider per request, in the same order as the runner's constructor
    // parameters: view builder, workflow, container.
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static VerifyCardChangeWorkflowRunner_Factory create(
      Provider<VerifyCardChangeViewBuilder> viewFactoryProvider, Provider<VerifyCardChangeWorkflow> workflowProvider, Provider<PosContainer> containerProvider) {
    return new VerifyCardChangeWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider);
  }

  /**
   * Shared by get(), and also callable with dependencies the caller already has.
   */
  public static VerifyCardChangeWorkflowRunner newInstance(VerifyCardChangeViewBuilder viewFactory,
      VerifyCardChangeWorkflow workflow, PosContainer container) {
    return new VerifyCardChangeWorkflowRunner(viewFactory, workflow, container);
  }
}
