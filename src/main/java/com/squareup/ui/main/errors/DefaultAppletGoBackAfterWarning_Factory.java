/*
 * Supplies DefaultAppletGoBackAfterWarning objects to Dagger. The factory holds seven providers,
 * and each get() call asks every one of them for a value and hands the seven results to
 * newInstance, which calls the constructor. create is the static entry point that wraps a set of
 * providers in a factory, while newInstance lets a caller that already holds the resolved values
 * skip providers altogether. Beyond the stored providers no state is kept, so each get() builds a
 * new instance.
 */
package com.squareup.ui.main.errors;

import com.squareup.api.ApiReaderSettingsController;
import com.squareup.api.ApiTransactionState;
import com.squareup.checkoutflow.PaymentProcessingEventSink;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.PosContainer;
import com.squareup.ui.main.ReaderStatusMonitor;
import com.squareup.ui.tender.TenderStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAppletGoBackAfterWarning_Factory implements Factory<DefaultAppletGoBackAfterWarning> {
  /**
   * Providers are kept unresolved, so nothing is looked up until get() runs. Whether repeated
   * lookups return the same object depends on how each provider is scoped, not on this class.
   */
  private final Provider<PosContainer> containerProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider;

  private final Provider<ApiTransactionState> apiTransactionStateProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider;

  private final Provider<ReaderStatusMonitor> readerStatusMonitorProvider;

  /**
   * Stores the seven providers as given, in the same order as the target constructor's parameters.
   * None is checked for null here, so a null provider only fails later, when get() dereferences
   * it.
   */
  public DefaultAppletGoBackAfterWarning_Factory(Provider<PosContainer> containerProvider,
      Provider<Transaction> transactionProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider) {
    this.containerProvider = containerProvider;
    this.transactionProvider = transactionProvider;
    this.paymentProcessingEventSinkProvider = paymentProcessingEventSinkProvider;
    this.apiTransactionStateProvider = apiTransactionStateProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.apiReaderSettingsControllerProvider = apiReaderSettingsControllerProvider;
    this.readerStatusMonitorProvider = readerStatusMonitorProvider;
  }

  @Override
  public DefaultAppletGoBackAfterWarning get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order on
    // every call, and a new instance results each time.
    return newInstance(containerProvider.get(), transactionProvider.get(), paymentProcessingEventSinkProvider.get(), apiTransactionStateProvider.get(), tenderStarterProvider.get(), apiReaderSettingsControllerProvider.get(), readerStatusMonitorProvider.get());
  }

  public static DefaultAppletGoBackAfterWarning_Factory create(
      Provider<PosContainer> containerProvider, Provider<Transaction> transactionProvider,
      Provider<PaymentProcessingEventSink> paymentProcessingEventSinkProvider,
      Provider<ApiTransactionState> apiTransactionStateProvider,
      Provider<TenderStarter> tenderStarterProvider,
      Provider<ApiReaderSettingsController> apiReaderSettingsControllerProvider,
      Provider<ReaderStatusMonitor> readerStatusMonitorProvider) {
    return new DefaultAppletGoBackAfterWarning_Factory(containerProvider, transactionProvider, paymentProcessingEventSinkProvider, apiTransactionStateProvider, tenderStarterProvider, apiReaderSettingsControllerProvider, readerStatusMonitorProvider);
  }

  /**
   * Each argument maps one-to-one onto the constructor parameter in the same position. A change to
   * that constructor's signature needs matching changes here and in get().
   */
  public static DefaultAppletGoBackAfterWarning newInstance(PosContainer container,
      Transaction transaction, PaymentProcessingEventSink paymentProcessingEventSink,
      ApiTransactionState apiTransactionState, TenderStarter tenderStarter,
      ApiReaderSettingsController apiReaderSettingsController,
      ReaderStatusMonitor readerStatusMonitor) {
    return new DefaultAppletGoBackAfterWarning(container, transaction, paymentProcessingEventSink, apiTransactionState, tenderStarter, apiReaderSettingsController, readerStatusMonitor);
  }
}
