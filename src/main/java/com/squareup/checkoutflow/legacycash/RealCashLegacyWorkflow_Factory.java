/*
 * Builds a RealCashLegacyWorkflow for Dagger from three providers: the cash payment workflow, the
 * X2 seller screen runner and the tender being edited. The constructor only stores the providers.
 * Each get() resolves all three and passes them to newInstance, which calls the workflow
 * constructor directly. create() is the static way to wrap the providers, and newInstance lets
 * callers that already hold the dependencies skip providers.
 */
package com.squareup.checkoutflow.legacycash;

import com.squareup.checkoutflow.core.cash.PayCashWorkflow;
import com.squareup.payment.TenderInEdit;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCashLegacyWorkflow_Factory implements Factory<RealCashLegacyWorkflow> {
  private final Provider<PayCashWorkflow> payCashWorkflowProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  public RealCashLegacyWorkflow_Factory(Provider<PayCashWorkflow> payCashWorkflowProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    this.payCashWorkflowProvider = payCashWorkflowProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  @Override
  public RealCashLegacyWorkflow get() {
    // Each call asks every provider again and builds a new workflow. Whether the dependencies are
    // shared between calls depends on how each provider is scoped, not on this factory.
    return newInstance(payCashWorkflowProvider.get(), x2ScreenRunnerProvider.get(), tenderInEditProvider.get());
  }

  public static RealCashLegacyWorkflow_Factory create(
      Provider<PayCashWorkflow> payCashWorkflowProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    return new RealCashLegacyWorkflow_Factory(payCashWorkflowProvider, x2ScreenRunnerProvider, tenderInEditProvider);
  }

  public static RealCashLegacyWorkflow newInstance(PayCashWorkflow payCashWorkflow,
      MaybeX2SellerScreenRunner x2ScreenRunner, TenderInEdit tenderInEdit) {
    return new RealCashLegacyWorkflow(payCashWorkflow, x2ScreenRunner, tenderInEdit);
  }
}
