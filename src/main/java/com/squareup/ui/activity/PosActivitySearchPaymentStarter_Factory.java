/*
 * Builds PosActivitySearchPaymentStarter for Dagger's Factory interface. It keeps one
 * javax.inject.Provider for each constructor dependency. Each get() call asks every provider for a
 * value and passes the results, in constructor order, to newInstance. The static create and
 * newInstance helpers let callers build the factory or the object directly without going through
 * get().
 */
package com.squareup.ui.activity;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no instance of its own; any caching or scoping of the result is decided by whoever calls
 * get().
 */
public final class PosActivitySearchPaymentStarter_Factory
    implements Factory<PosActivitySearchPaymentStarter> {
  /**
   * Provider fields appear in the same order as the constructor parameters, and get() reads them
   * in that order.
   */
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;
  private final Provider<PaymentCounter> paymentCounterProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<ShowFullHistoryPermissionController>
      historyPermissionControllerProvider;

  /**
   * Only stores the providers; none is queried until get() runs, so a dependency can be bound
   * after the factory is built.
   */
  public PosActivitySearchPaymentStarter_Factory(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ShowFullHistoryPermissionController>
          historyPermissionControllerProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.clockProvider = clockProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.historyPermissionControllerProvider = historyPermissionControllerProvider;
  }

  /**
   * Calls every provider again on each invocation, so each call builds a new starter around
   * whatever values the providers return at that time.
   */
  @Override
  public PosActivitySearchPaymentStarter get() {
    return newInstance(
        activeCardReaderProvider.get(),
        nameFetchInfoProvider.get(),
        readerSessionTrackerProvider.get(),
        paymentCounterProvider.get(),
        clockProvider.get(),
        emvDipScreenHandlerProvider.get(),
        cardReaderListenersProvider.get(),
        nfcProcessorProvider.get(),
        dippedCardTrackerProvider.get(),
        historyPermissionControllerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it adds no checks and returns a new factory wrapping
   * the same providers.
   */
  public static PosActivitySearchPaymentStarter_Factory create(
      Provider<ActiveCardReader> activeCardReaderProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<ReaderSessionTracker> readerSessionTrackerProvider,
      Provider<PaymentCounter> paymentCounterProvider,
      Provider<Clock> clockProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<NfcProcessor> nfcProcessorProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<ShowFullHistoryPermissionController>
          historyPermissionControllerProvider) {
    return new PosActivitySearchPaymentStarter_Factory(activeCardReaderProvider,
        nameFetchInfoProvider,
        readerSessionTrackerProvider,
        paymentCounterProvider,
        clockProvider,
        emvDipScreenHandlerProvider,
        cardReaderListenersProvider,
        nfcProcessorProvider,
        dippedCardTrackerProvider,
        historyPermissionControllerProvider);
  }

  /**
   * Builds the starter from values that are already resolved, in the constructor's argument order,
   * so the order must match PosActivitySearchPaymentStarter's constructor when either one changes.
   */
  public static PosActivitySearchPaymentStarter newInstance(
      ActiveCardReader activeCardReader,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo,
      ReaderSessionTracker readerSessionTracker,
      PaymentCounter paymentCounter,
      Clock clock,
      EmvDipScreenHandler emvDipScreenHandler,
      CardReaderListeners cardReaderListeners,
      NfcProcessor nfcProcessor,
      DippedCardTracker dippedCardTracker,
      ShowFullHistoryPermissionController historyPermissionController) {
    return new PosActivitySearchPaymentStarter(activeCardReader,
        nameFetchInfo,
        readerSessionTracker,
        paymentCounter,
        clock,
        emvDipScreenHandler,
        cardReaderListeners,
        nfcProcessor,
        dippedCardTracker,
        historyPermissionController);
  }
}
