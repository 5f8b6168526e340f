/*
 * Supplies RealEmoneyWorkflow instances to Dagger by combining a brand-selection workflow with a
 * balance-check workflow. The two providers are stored by the constructor and create and resolved
 * only in get, which passes both values to newInstance for the actual construction.
 */
package com.squareup.checkoutflow.emoney;

import com.squareup.checkoutflow.emoney.brandselection.EmoneyBrandSelectionWorkflow;
import com.squareup.checkoutflow.emoney.checkbalance.EmoneyCheckBalanceWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEmoneyWorkflow_Factory implements Factory<RealEmoneyWorkflow> {
  private final Provider<EmoneyBrandSelectionWorkflow> emoneyBrandWorkflowProvider;

  private final Provider<EmoneyCheckBalanceWorkflow> emoneyCheckBalanceWorkflowProvider;

  public RealEmoneyWorkflow_Factory(
      Provider<EmoneyBrandSelectionWorkflow> emoneyBrandWorkflowProvider,
      Provider<EmoneyCheckBalanceWorkflow> emoneyCheckBalanceWorkflowProvider) {
    this.emoneyBrandWorkflowProvider = emoneyBrandWorkflowProvider;
    this.emoneyCheckBalanceWorkflowProvider = emoneyCheckBalanceWorkflowProvider;
  }

  @Override
  public RealEmoneyWorkflow get() {
    // The brand-selection provider is resolved before the balance-check provider, and every call
    // yields a new RealEmoneyWorkflow.
    return newInstance(emoneyBrandWorkflowProvider.get(), emoneyCheckBalanceWorkflowProvider.get());
  }

  public static RealEmoneyWorkflow_Factory create(
      Provider<EmoneyBrandSelectionWorkflow> emoneyBrandWorkflowProvider,
      Provider<EmoneyCheckBalanceWorkflow> emoneyCheckBalanceWorkflowProvider) {
    return new RealEmoneyWorkflow_Factory(emoneyBrandWorkflowProvider, emoneyCheckBalanceWorkflowProvider);
  }

  public static RealEmoneyWorkflow newInstance(
      EmoneyBrandSelectionWorkflow emoneyBrandWorkflow,
      EmoneyCheckBalanceWorkflow emoneyCheckBalanceWorkflow) {
    // Direct construction path for callers that already hold both workflows, skipping provider
    // lookup.
    return new RealEmoneyWorkflow(emoneyBrandWorkflow, emoneyCheckBalanceWorkflow);
  }
}
