/*
 * Creates SposOrderPaymentApprovingPaymentDataWorkflow for Dagger from two providers: one for the
 * buyer language selection workflow and one for the PaymentEngineScreenFactory. The constructor
 * stores them, and get() resolves both and passes them to newInstance, which calls the workflow's
 * constructor. If the screen factory comes from PaymentEngineScreenFactory_Factory, resolving it
 * here also resolves a BuyerActionBarTextCreator.
 */
package com.squareup.checkoutflow.core.orderpayment;

import com.squareup.buyer.language.BuyerLanguageSelectionWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SposOrderPaymentApprovingPaymentDataWorkflow_Factory implements Factory<SposOrderPaymentApprovingPaymentDataWorkflow> {
  private final Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider;

  private final Provider<PaymentEngineScreenFactory> paymentEngineScreenFactoryProvider;

  public SposOrderPaymentApprovingPaymentDataWorkflow_Factory(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<PaymentEngineScreenFactory> paymentEngineScreenFactoryProvider) {
    this.buyerLanguageSelectionWorkflowProvider = buyerLanguageSelectionWorkflowProvider;
    this.paymentEngineScreenFactoryProvider = paymentEngineScreenFactoryProvider;
  }

  @Override
  public SposOrderPaymentApprovingPaymentDataWorkflow get() {
    // The language workflow is resolved before the screen factory, matching the constructor's
    // parameter order.
    return newInstance(buyerLanguageSelectionWorkflowProvider.get(), paymentEngineScreenFactoryProvider.get());
  }

  public static SposOrderPaymentApprovingPaymentDataWorkflow_Factory create(
      Provider<BuyerLanguageSelectionWorkflow> buyerLanguageSelectionWorkflowProvider,
      Provider<PaymentEngineScreenFactory> paymentEngineScreenFactoryProvider) {
    return new SposOrderPaymentApprovingPaymentDataWorkflow_Factory(buyerLanguageSelectionWorkflowProvider, paymentEngineScreenFactoryProvider);
  }

  public static SposOrderPaymentApprovingPaymentDataWorkflow newInstance(
      BuyerLanguageSelectionWorkflow buyerLanguageSelectionWorkflow,
      PaymentEngineScreenFactory paymentEngineScreenFactory) {
    return new SposOrderPaymentApprovingPaymentDataWorkflow(buyerLanguageSelectionWorkflow, paymentEngineScreenFactory);
  }
}
