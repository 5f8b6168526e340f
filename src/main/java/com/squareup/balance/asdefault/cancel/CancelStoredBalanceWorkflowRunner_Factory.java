/*
 * Builds CancelStoredBalanceWorkflowRunner objects from providers of the view builder, the cancel
 * workflow, the POS container and the runner's nested result handler. The providers are stored at
 * construction and resolved only inside get(), once per runner built, then passed in constructor
 * order to newInstance. create() offers the same construction as the public constructor, and
 * newInstance() accepts resolved values for callers that have no providers.
 */
package com.squareup.balance.asdefault.cancel;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelStoredBalanceWorkflowRunner_Factory implements Factory<CancelStoredBalanceWorkflowRunner> {
  private final Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider;

  /**
   * Typed as CancelStoredBalanceWorkflow rather than a Real class, so the runner receives whatever
   * that type is bound to; RealCancelStoredBalanceWorkflow has its own factory in this package.
   */
  private final Provider<CancelStoredBalanceWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  private final Provider<CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler> resultHandlerProvider;

  public CancelStoredBalanceWorkflowRunner_Factory(
      Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider,
      Provider<CancelStoredBalanceWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public CancelStoredBalanceWorkflowRunner get() {
    // Each get() builds a new runner with freshly resolved dependencies.
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), resultHandlerProvider.get());
  }

  public static CancelStoredBalanceWorkflowRunner_Factory create(
      Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider,
      Provider<CancelStoredBalanceWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler> resultHandlerProvider) {
    return new CancelStoredBalanceWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  public static CancelStoredBalanceWorkflowRunner newInstance(
      CancelStoredBalanceViewBuilder viewFactory, CancelStoredBalanceWorkflow workflow,
      PosContainer container,
      CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler resultHandler) {
    return new CancelStoredBalanceWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
