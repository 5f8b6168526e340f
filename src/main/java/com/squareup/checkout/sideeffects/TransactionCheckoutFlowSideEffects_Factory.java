/*
 * Supplies TransactionCheckoutFlowSideEffects objects to Dagger by holding one
 * javax.inject.Provider for each of the eight constructor arguments. create wraps a set of
 * providers in a factory, and get resolves every provider and hands the values to newInstance,
 * which calls the constructor. newInstance can also be called directly with values that have
 * already been resolved. Each get call asks every provider for a value and builds a new object, so
 * whether dependencies are shared between objects depends only on how each provider behaves.
 */
package com.squareup.checkout.sideeffects;

import com.squareup.api.ApiTransactionController;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.invoicesappletapi.InvoicesAppletRunner;
import com.squareup.payment.Transaction;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so no dependency is resolved until get is called.
 */
public final class TransactionCheckoutFlowSideEffects_Factory implements Factory<TransactionCheckoutFlowSideEffects> {
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<ApiTransactionController> apiTransactionControllerProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider;

  /**
   * Supplies the PosContainer that reaches the constructor as mainContainer.
   */
  private final Provider<PosContainer> mainContainerProvider;

  /**
   * Stores the providers without checking them for null; a null provider fails only later, when
   * get dereferences it.
   */
  public TransactionCheckoutFlowSideEffects_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<PosContainer> mainContainerProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.transactionProvider = transactionProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.apiTransactionControllerProvider = apiTransactionControllerProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.invoicesAppletRunnerProvider = invoicesAppletRunnerProvider;
    this.mainContainerProvider = mainContainerProvider;
  }

  @Override
  public TransactionCheckoutFlowSideEffects get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order; if
    // one throws, the providers after it are never called and nothing is built.
    return newInstance(activeCardReaderProvider.get(), tenderStarterProvider.get(), transactionProvider.get(), nameFetchInfoProvider.get(), apiTransactionControllerProvider.get(), paymentProcessingEventSinkProvider.get(), invoicesAppletRunnerProvider.get(), mainContainerProvider.get());
  }

  /**
   * Static entry point that Dagger wiring uses; it does the same as the constructor and keeps the
   * same parameter order.
   */
  public static TransactionCheckoutFlowSideEffects_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ApiTransactionController> apiTransactionControllerProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<InvoicesAppletRunner> invoicesAppletRunnerProvider,
      Provider<PosContainer> mainContainerProvider) {
    return new TransactionCheckoutFlowSideEffects_Factory(activeCardReaderProvider, tenderStarterProvider, transactionProvider, nameFetchInfoProvider, apiTransactionControllerProvider, paymentProcessingEventSinkProvider, invoicesAppletRunnerProvider, mainContainerProvider);
  }

  /**
   * The argument order must match the TransactionCheckoutFlowSideEffects constructor exactly,
   * because several of the types are distinct only by position here.
   */
  public static TransactionCheckoutFlowSideEffects newInstance(
      ActiveCardReader activeCardReader, TenderStarter tenderStarter, Transaction transaction,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, ApiTransactionController apiTransactionController,
      PaymentProcessingEventSink paymentProcessingEventSink,
      InvoicesAppletRunner invoicesAppletRunner, PosContainer mainContainer) {
    return new TransactionCheckoutFlowSideEffects(activeCardReader, tenderStarter, transaction, nameFetchInfo, apiTransactionController, paymentProcessingEventSink, invoicesAppletRunner, mainContainer);
  }
}
