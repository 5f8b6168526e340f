/*
 * Builds CardholderNameProcessor objects for dependency injection. The constructor or the static
 * create method captures eight providers. Each get() call then pulls one value from every provider
 * and passes them, in a fixed order, to the CardholderNameProcessor constructor. newInstance takes
 * the same eight values directly and never touches a provider. The final provider fields are the
 * only state, so get() can be called any number of times.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.ui.main.SmartPaymentFlowStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardholderNameProcessor_Factory implements Factory<CardholderNameProcessor> {
  /**
   * Providers are stored as they are and read only inside get(), so no dependency is fetched until
   * a processor is requested. Whether repeated calls see the same object is decided by each
   * provider, not by this class.
   */
  private final Provider<CardReaderListeners> cardReaderListenersProvider;
  private final Provider<TenderInEdit> tenderInEditProvider;
  private final Provider<ActiveCardReader> activeCardReaderProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  private final Provider<ReaderEventLogger> readerEventLoggerProvider;

  public CardholderNameProcessor_Factory(Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider, Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider) {
    // Nothing is checked for null here. A null provider is accepted and only fails, with a
    // NullPointerException, when get() reaches it.
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.tenderInEditProvider = tenderInEditProvider;
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.transactionProvider = transactionProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.readerEventLoggerProvider = readerEventLoggerProvider;
  }

  @Override
  public CardholderNameProcessor get() {
    // Every call builds a new processor. Java evaluates the provider calls left to right, so if
    // one throws, the later providers are never asked and no processor is made.
    return new CardholderNameProcessor(
        cardReaderListenersProvider.get(),
        tenderInEditProvider.get(),
        activeCardReaderProvider.get(),
        transactionProvider.get(),
        nameFetchInfoProvider.get(),
        dippedCardTrackerProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        readerEventLoggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, so wiring code can obtain the factory without calling
   * new.
   */
  public static CardholderNameProcessor_Factory create(
      Provider<CardReaderListeners> cardReaderListenersProvider,
      Provider<TenderInEdit> tenderInEditProvider,
      Provider<ActiveCardReader> activeCardReaderProvider, Provider<Transaction> transactionProvider,
      Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<ReaderEventLogger> readerEventLoggerProvider) {
    return new CardholderNameProcessor_Factory(cardReaderListenersProvider, tenderInEditProvider, activeCardReaderProvider, transactionProvider, nameFetchInfoProvider, dippedCardTrackerProvider, smartPaymentFlowStarterProvider, readerEventLoggerProvider);
  }

  /**
   * Parameters follow the same order as the arguments in get(), and both mirror the
   * CardholderNameProcessor constructor. All eight types differ, so a swapped pair fails to
   * compile rather than silently mixing values.
   */
  public static CardholderNameProcessor newInstance(CardReaderListeners cardReaderListeners,
      TenderInEdit tenderInEdit, ActiveCardReader activeCardReader, Transaction transaction,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, DippedCardTracker dippedCardTracker,
      SmartPaymentFlowStarter smartPaymentFlowStarter, ReaderEventLogger readerEventLogger) {
    return new CardholderNameProcessor(cardReaderListeners, tenderInEdit, activeCardReader, transaction, nameFetchInfo, dippedCardTracker, smartPaymentFlowStarter, readerEventLogger);
  }
}
