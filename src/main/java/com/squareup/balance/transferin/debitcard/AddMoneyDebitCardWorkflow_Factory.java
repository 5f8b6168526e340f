/*
 * Supplies AddMoneyDebitCardWorkflow instances to Dagger's dependency graph. It holds one provider
 * for each constructor argument and resolves them only when get() runs. create() builds the
 * factory from the three providers. get() pulls the pending-source, enter-amount and submit-amount
 * workflows from those providers, and newInstance() does the actual construction, so a caller that
 * already holds the three workflows can skip the providers entirely.
 */
package com.squareup.balance.transferin.debitcard;

import com.squareup.balance.transferin.enteramount.EnterAmountWorkflow;
import com.squareup.balance.transferin.pendingsource.PendingSourceWorkflow;
import com.squareup.balance.transferin.submitamount.SubmitAmountWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AddMoneyDebitCardWorkflow_Factory implements Factory<AddMoneyDebitCardWorkflow> {
  private final Provider<PendingSourceWorkflow> pendingSourceWorkflowProvider;

  private final Provider<EnterAmountWorkflow> enterAmountWorkflowProvider;

  private final Provider<SubmitAmountWorkflow> submitAmountWorkflowProvider;

  public AddMoneyDebitCardWorkflow_Factory(
      Provider<PendingSourceWorkflow> pendingSourceWorkflowProvider,
      Provider<EnterAmountWorkflow> enterAmountWorkflowProvider,
      Provider<SubmitAmountWorkflow> submitAmountWorkflowProvider) {
    this.pendingSourceWorkflowProvider = pendingSourceWorkflowProvider;
    this.enterAmountWorkflowProvider = enterAmountWorkflowProvider;
    this.submitAmountWorkflowProvider = submitAmountWorkflowProvider;
  }

  @Override
  public AddMoneyDebitCardWorkflow get() {
    // Each call resolves all three providers in constructor order and builds a fresh
    // AddMoneyDebitCardWorkflow, so whether any dependency instance is reused depends on how the
    // supplied providers are scoped.
    return newInstance(pendingSourceWorkflowProvider.get(), enterAmountWorkflowProvider.get(), submitAmountWorkflowProvider.get());
  }

  public static AddMoneyDebitCardWorkflow_Factory create(
      Provider<PendingSourceWorkflow> pendingSourceWorkflowProvider,
      Provider<EnterAmountWorkflow> enterAmountWorkflowProvider,
      Provider<SubmitAmountWorkflow> submitAmountWorkflowProvider) {
    return new AddMoneyDebitCardWorkflow_Factory(pendingSourceWorkflowProvider, enterAmountWorkflowProvider, submitAmountWorkflowProvider);
  }

  /**
   * Shared by get() and direct callers, this passes the arguments straight to the constructor in
   * the same order.
   */
  public static AddMoneyDebitCardWorkflow newInstance(PendingSourceWorkflow pendingSourceWorkflow,
      EnterAmountWorkflow enterAmountWorkflow, SubmitAmountWorkflow submitAmountWorkflow) {
    return new AddMoneyDebitCardWorkflow(pendingSourceWorkflow, enterAmountWorkflow, submitAmountWorkflow);
  }
}
