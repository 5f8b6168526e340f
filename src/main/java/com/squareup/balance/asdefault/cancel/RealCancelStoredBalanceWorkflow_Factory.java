/*
 * Builds RealCancelStoredBalanceWorkflow from providers of four child workflows: updating,
 * confirm, success and error. The constructor only stores the providers. get() resolves all four
 * on every call, so each parent workflow gets its own child instances unless a provider itself
 * returns shared ones. newInstance then calls the parent constructor with the children in the
 * order updating, confirm, success, error. create() is a static form of the constructor.
 */
package com.squareup.balance.asdefault.cancel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCancelStoredBalanceWorkflow_Factory implements Factory<RealCancelStoredBalanceWorkflow> {
  /**
   * The four child types differ, so the compiler rejects any reordering of arguments between the
   * constructor, create() and newInstance().
   */
  private final Provider<CancelStoredBalanceUpdatingWorkflow> cancelStoredBalanceUpdatingWorkflowProvider;

  private final Provider<CancelStoredBalanceConfirmWorkflow> cancelStoredBalanceConfirmWorkflowProvider;

  private final Provider<CancelStoredBalanceSuccessWorkflow> cancelStoredBalanceSuccessWorkflowProvider;

  /**
   * Typed as CancelStoredBalanceErrorWorkflow rather than RealCancelStoredBalanceErrorWorkflow,
   * whose dependency-free factory sits in this package; which object arrives depends on what this
   * type is bound to.
   */
  private final Provider<CancelStoredBalanceErrorWorkflow> cancelStoredBalanceErrorWorkflowProvider;

  public RealCancelStoredBalanceWorkflow_Factory(
      Provider<CancelStoredBalanceUpdatingWorkflow> cancelStoredBalanceUpdatingWorkflowProvider,
      Provider<CancelStoredBalanceConfirmWorkflow> cancelStoredBalanceConfirmWorkflowProvider,
      Provider<CancelStoredBalanceSuccessWorkflow> cancelStoredBalanceSuccessWorkflowProvider,
      Provider<CancelStoredBalanceErrorWorkflow> cancelStoredBalanceErrorWorkflowProvider) {
    this.cancelStoredBalanceUpdatingWorkflowProvider = cancelStoredBalanceUpdatingWorkflowProvider;
    this.cancelStoredBalanceConfirmWorkflowProvider = cancelStoredBalanceConfirmWorkflowProvider;
    this.cancelStoredBalanceSuccessWorkflowProvider = cancelStoredBalanceSuccessWorkflowProvider;
    this.cancelStoredBalanceErrorWorkflowProvider = cancelStoredBalanceErrorWorkflowProvider;
  }

  @Override
  public RealCancelStoredBalanceWorkflow get() {
    // All four children are resolved left to right before newInstance runs; if any provider
    // throws, the exception propagates and no parent workflow is created.
    return newInstance(cancelStoredBalanceUpdatingWorkflowProvider.get(), cancelStoredBalanceConfirmWorkflowProvider.get(), cancelStoredBalanceSuccessWorkflowProvider.get(), cancelStoredBalanceErrorWorkflowProvider.get());
  }

  public static RealCancelStoredBalanceWorkflow_Factory create(
      Provider<CancelStoredBalanceUpdatingWorkflow> cancelStoredBalanceUpdatingWorkflowProvider,
      Provider<CancelStoredBalanceConfirmWorkflow> cancelStoredBalanceConfirmWorkflowProvider,
      Provider<CancelStoredBalanceSuccessWorkflow> cancelStoredBalanceSuccessWorkflowProvider,
      Provider<CancelStoredBalanceErrorWorkflow> cancelStoredBalanceErrorWorkflowProvider) {
    return new RealCancelStoredBalanceWorkflow_Factory(cancelStoredBalanceUpdatingWorkflowProvider, cancelStoredBalanceConfirmWorkflowProvider, cancelStoredBalanceSuccessWorkflowProvider, cancelStoredBalanceErrorWorkflowProvider);
  }

  public static RealCancelStoredBalanceWorkflow newInstance(
      CancelStoredBalanceUpdatingWorkflow cancelStoredBalanceUpdatingWorkflow,
      CancelStoredBalanceConfirmWorkflow cancelStoredBalanceConfirmWorkflow,
      CancelStoredBalanceSuccessWorkflow cancelStoredBalanceSuccessWorkflow,
      CancelStoredBalanceErrorWorkflow cancelStoredBalanceErrorWorkflow) {
    return new RealCancelStoredBalanceWorkflow(cancelStoredBalanceUpdatingWorkflow, cancelStoredBalanceConfirmWorkflow, cancelStoredBalanceSuccessWorkflow, cancelStoredBalanceErrorWorkflow);
  }
}
