/*
 * Builds PayContactlessStarter instances by taking one value from each of five providers and
 * passing them to its constructor in a fixed order. create wraps the providers in a new factory,
 * get resolves them, and newInstance lets a caller that already holds the five values skip the
 * providers. The only state is the five final provider fields, set once in the constructor.
 */
package com.squareup.ui.tender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayContactlessStarter_Factory implements Factory<PayContactlessStarter> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  public PayContactlessStarter_Factory(
      Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    this.transactionProvider = transactionProvider;
    this.x2ScreenRunnerProvider = x2ScreenRunnerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.tenderInEditProvider = tenderInEditProvider;
  }

  @Override
  public PayContactlessStarter get() {
    // Every get call reads all five providers again and builds a new PayContactlessStarter, in
    // constructor-parameter order, transaction first.
    return newInstance(
        transactionProvider.get(),
        x2ScreenRunnerProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        tenderStarterProvider.get(),
        tenderInEditProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static PayContactlessStarter_Factory create(
      Provider<Transaction> transactionProvider,
      Provider<MaybeX2SellerScreenRunner> x2ScreenRunnerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<TenderInEdit> tenderInEditProvider) {
    return new PayContactlessStarter_Factory(
        transactionProvider,
        x2ScreenRunnerProvider,
        smartPaymentFlowStarterProvider,
        tenderStarterProvider,
        tenderInEditProvider);
  }

  /**
   * Passes the five values straight through in the same order as the constructor's parameters;
   * nothing is checked here, so a null from a caller reaches the constructor unchanged.
   */
  public static PayContactlessStarter newInstance(
      Transaction transaction,
      MaybeX2SellerScreenRunner x2ScreenRunner,
      SmartPaymentFlowStarter smartPaymentFlowStarter,
      TenderStarter tenderStarter,
      TenderInEdit tenderInEdit) {
    return new PayContactlessStarter(
        transaction, x2ScreenRunner, smartPaymentFlowStarter, tenderStarter, tenderInEdit);
  }
}
