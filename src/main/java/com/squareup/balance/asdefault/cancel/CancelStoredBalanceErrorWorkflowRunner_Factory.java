/*
 * Builds CancelStoredBalanceErrorWorkflowRunner objects from providers of the view builder, the
 * error workflow, the POS container and a result handler type nested in the runner. The factory
 * keeps the providers and resolves all four only when get() is called. It hands the values in
 * constructor order to newInstance, which calls the runner's constructor. The shape matches the
 * factory for CancelStoredBalanceWorkflowRunner, apart from the workflow and result handler types.
 */
package com.squareup.balance.asdefault.cancel;

import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelStoredBalanceErrorWorkflowRunner_Factory implements Factory<CancelStoredBalanceErrorWorkflowRunner> {
  /**
   * Held under the name view factory although its type is CancelStoredBalanceViewBuilder;
   * newInstance passes it as the runner's first argument.
   */
  private final Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider;

  private final Provider<CancelStoredBalanceErrorWorkflow> workflowProvider;

  private final Provider<PosContainer> containerProvider;

  /**
   * The result handler type is declared inside CancelStoredBalanceErrorWorkflowRunner, so it is a
   * separate type from the handler that the non-error runner takes, and the compiler rejects
   * passing one in place of the other.
   */
  private final Provider<CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler> resultHandlerProvider;

  public CancelStoredBalanceErrorWorkflowRunner_Factory(
      Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider,
      Provider<CancelStoredBalanceErrorWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler> resultHandlerProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.workflowProvider = workflowProvider;
    this.containerProvider = containerProvider;
    this.resultHandlerProvider = resultHandlerProvider;
  }

  @Override
  public CancelStoredBalanceErrorWorkflowRunner get() {
    return newInstance(viewFactoryProvider.get(), workflowProvider.get(), containerProvider.get(), resultHandlerProvider.get());
  }

  public static CancelStoredBalanceErrorWorkflowRunner_Factory create(
      Provider<CancelStoredBalanceViewBuilder> viewFactoryProvider,
      Provider<CancelStoredBalanceErrorWorkflow> workflowProvider,
      Provider<PosContainer> containerProvider,
      Provider<CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler> resultHandlerProvider) {
    return new CancelStoredBalanceErrorWorkflowRunner_Factory(viewFactoryProvider, workflowProvider, containerProvider, resultHandlerProvider);
  }

  public static CancelStoredBalanceErrorWorkflowRunner newInstance(
      CancelStoredBalanceViewBuilder viewFactory, CancelStoredBalanceErrorWorkflow workflow,
      PosContainer container,
      CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler resultHandler) {
    return new CancelStoredBalanceErrorWorkflowRunner(viewFactory, workflow, container, resultHandler);
  }
}
