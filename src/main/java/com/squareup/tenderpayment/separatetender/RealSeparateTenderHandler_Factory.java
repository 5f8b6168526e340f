/*
 * Dagger factory for RealSeparateTenderHandler, which needs the current transaction, a tender
 * factory, the tender being edited and a MaybeX2SellerScreenRunner. The constructor only stores
 * the four providers, and nothing is resolved until get(), which fetches one value from each and
 * forwards them through newInstance to the handler constructor. create and newInstance are static
 * shortcuts for code that wires the graph by hand.
 */
package com.squareup.tenderpayment.separatetender;

import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.TenderFactory;
import com.squareup.x2.MaybeX2SellerScreenRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSeparateTenderHandler_Factory implements Factory<RealSeparateTenderHandler> {
  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderFactory> tenderFactoryProvider;

  private final Provider<TenderInEdit> tenderInEditProvider;

  /**
   * Supplies the MaybeX2SellerScreenRunner passed as the handler's last constructor argument.
   */
  private final Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider;

  public RealSeparateTenderHandler_Factory(Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider) {
    this.transactionProvider = transactionProvider;
    this.tenderFactoryProvider = tenderFactoryProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.x2SellerScreenRunnerProvider = x2SellerScreenRunnerProvider;
  }

  @Override
  public RealSeparateTenderHandler get() {
    // Providers are called in constructor-argument order and each call produces a new handler; any
    // sharing of the dependencies comes from the providers themselves.
    return newInstance(transactionProvider.get(), tenderFactoryProvider.get(), tenderInEditProvider.get(), x2SellerScreenRunnerProvider.get());
  }

  public static RealSeparateTenderHandler_Factory create(Provider<Transaction> transactionProvider,
      Provider<TenderFactory> tenderFactoryProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<MaybeX2SellerScreenRunner> x2SellerScreenRunnerProvider) {
    return new RealSeparateTenderHandler_Factory(transactionProvider, tenderFactoryProvider, tenderInEditProvider, x2SellerScreenRunnerProvider);
  }

  /**
   * Takes resolved dependencies directly; the parameter order must stay in step with the
   * RealSeparateTenderHandler constructor.
   */
  public static RealSeparateTenderHandler newInstance(Transaction transaction,
      TenderFactory tenderFactory,
      TenderInEdit tenderInEdit,
      MaybeX2SellerScreenRunner x2SellerScreenRunner) {
    return new RealSeparateTenderHandler(transaction, tenderFactory, tenderInEdit, x2SellerScreenRunner);
  }
}
