/*
 * Provides PendingSourceWorkflow instances that depend on a LinkDebitCardWorkflow. The provider is
 * stored at construction and resolved only inside get(), so creating this factory does not build
 * the debit-card linking workflow.
 */
package com.squareup.balance.transferin.pendingsource;

import com.squareup.debitcard.LinkDebitCardWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PendingSourceWorkflow_Factory implements Factory<PendingSourceWorkflow> {
  private final Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider;

  public PendingSourceWorkflow_Factory(
      Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider) {
    this.linkDebitCardWorkflowProvider = linkDebitCardWorkflowProvider;
  }

  @Override
  public PendingSourceWorkflow get() {
    // Every call produces a new PendingSourceWorkflow wrapping whatever LinkDebitCardWorkflow the
    // provider returns for that call.
    return newInstance(linkDebitCardWorkflowProvider.get());
  }

  public static PendingSourceWorkflow_Factory create(
      Provider<LinkDebitCardWorkflow> linkDebitCardWorkflowProvider) {
    return new PendingSourceWorkflow_Factory(linkDebitCardWorkflowProvider);
  }

  public static PendingSourceWorkflow newInstance(LinkDebitCardWorkflow linkDebitCardWorkflow) {
    return new PendingSourceWorkflow(linkDebitCardWorkflow);
  }
}
