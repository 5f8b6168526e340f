/*
 * Builds a PosCofDippedCardInfoProcessor for Dagger from ten injected dependencies. The
 * constructor stores one Provider per dependency. get() resolves every provider and passes the
 * results to newInstance, which calls the processor's constructor directly. The static create
 * method only wraps this factory's constructor. Callers holding Providers and callers holding
 * ready values therefore reach the same processor constructor with the same positional argument
 * order.
 */
package com.squareup.crm.cardonfile;

import com.squareup.cardreader.CardReaderHub;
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
 * Only providers are held here, and no dependency is resolved until get() runs, so building this
 * factory does not touch any card reader object.
 */
public final class PosCofDippedCardInfoProcessor_Factory implements Factory<PosCofDippedCardInfoProcessor> {
  private final Provider<ActiveCardReader> activeCardReaderProvider;

  private final Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider;

  private final Provider<ReaderSessionTracker> readerSessionTrackerProvider;

  private final Provider<PaymentCounter> paymentCounterProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<CardReaderListeners> cardReaderListenersProvider;

  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<CardReaderHub> cardReaderHubProvider;

  /**
   * Each argument is stored as given with no null check; a null provider only fails later, when
   * get() dereferences it.
   */
  public PosCofDippedCardInfoProcessor_Factory(Provider<ActiveCardReader> activeCardReaderProvider, Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider, Provider<ReaderSessionTracker> readerSessionTrackerProvider, Provider<PaymentCounter> paymentCounterProvider, Provider<Clock> clockProvider, Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<NfcProcessor> nfcProcessorProvider, Provider<DippedCardTracker> dippedCardTrackerProvider, Provider<CardReaderHub> cardReaderHubProvider) {
    this.activeCardReaderProvider = activeCardReaderProvider;
    this.nameFetchInfoProvider = nameFetchInfoProvider;
    this.readerSessionTrackerProvider = readerSessionTrackerProvider;
    this.paymentCounterProvider = paymentCounterProvider;
    this.clockProvider = clockProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.cardReaderListenersProvider = cardReaderListenersProvider;
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderHubProvider = cardReaderHubProvider;
  }

  /**
   * Resolves all ten providers on every call and constructs a new processor each time, so two
   * get() calls yield two distinct processors even if some providers return shared instances.
   */
  @Override
  public PosCofDippedCardInfoProcessor get() {
    // The order of the provider calls here fixes the order in which dependencies are resolved,
    // which matters only if creating a value has side effects.
    return newInstance(activeCardReaderProvider.get(), nameFetchInfoProvider.get(), readerSessionTrackerProvider.get(), paymentCounterProvider.get(), clockProvider.get(), emvDipScreenHandlerProvider.get(), cardReaderListenersProvider.get(), nfcProcessorProvider.get(), dippedCardTrackerProvider.get(), cardReaderHubProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and it keeps the same ten-parameter order.
   */
  public static PosCofDippedCardInfoProcessor_Factory create(Provider<ActiveCardReader> activeCardReaderProvider, Provider<CardholderNameProcessor.NameFetchInfo> nameFetchInfoProvider, Provider<ReaderSessionTracker> readerSessionTrackerProvider, Provider<PaymentCounter> paymentCounterProvider, Provider<Clock> clockProvider, Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider, Provider<CardReaderListeners> cardReaderListenersProvider, Provider<NfcProcessor> nfcProcessorProvider, Provider<DippedCardTracker> dippedCardTrackerProvider, Provider<CardReaderHub> cardReaderHubProvider) {
    return new PosCofDippedCardInfoProcessor_Factory(activeCardReaderProvider, nameFetchInfoProvider, readerSessionTrackerProvider, paymentCounterProvider, clockProvider, emvDipScreenHandlerProvider, cardReaderListenersProvider, nfcProcessorProvider, dippedCardTrackerProvider, cardReaderHubProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the values; the argument order must match
   * the processor constructor because the values are passed positionally.
   */
  public static PosCofDippedCardInfoProcessor newInstance(ActiveCardReader activeCardReader, CardholderNameProcessor.NameFetchInfo nameFetchInfo, ReaderSessionTracker readerSessionTracker, PaymentCounter paymentCounter, Clock clock, EmvDipScreenHandler emvDipScreenHandler, CardReaderListeners cardReaderListeners, NfcProcessor nfcProcessor, DippedCardTracker dippedCardTracker, CardReaderHub cardReaderHub) {
    return new PosCofDippedCardInfoProcessor(activeCardReader, nameFetchInfo, readerSessionTracker, paymentCounter, clock, emvDipScreenHandler, cardReaderListeners, nfcProcessor, dippedCardTracker, cardReaderHub);
  }
}
