/*
 * Supplies PaymentInputHandler objects to Dagger. The factory stores fourteen providers, and each
 * get() asks every one of them for a value. It passes the results to newInstance, which forwards
 * them unchanged to the PaymentInputHandler constructor. create wraps a set of providers in a new
 * factory, and newInstance lets a caller that already has resolved dependencies build a handler
 * directly. Apart from the stored providers the factory keeps no state, and each get() produces a
 * new handler.
 */
package com.squareup.ui.main.errors;

import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.Transaction;
import com.squareup.swipe.SwipeValidator;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentInputHandler_Factory implements Factory<PaymentInputHandler> {
  /**
   * All fourteen fields are unresolved providers. A lookup happens only inside get(), so building
   * the factory itself triggers none of these dependencies.
   */
  private final Provider<NfcProcessor> nfcProcessorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * This provider is named badBusProvider and passed as the badBus argument; it supplies the
   * SwipeBusWhenVisible dependency.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;

  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;

  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;

  private final Provider<ReaderHudManager> readerHudManagerProvider;

  private final Provider<DippedCardTracker> dippedCardTrackerProvider;

  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<TenderStarter> tenderStarterProvider;

  private final Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider;

  private final Provider<ReaderIssueNavigator> readerIssueNavigatorProvider;

  private final Provider<SwipeValidator> swipeValidatorProvider;

  private final Provider<GiftCards> giftCardsProvider;

  /**
   * Assigns the providers without null checks, so a null provider surfaces only as a
   * NullPointerException the first time get() calls it.
   */
  public PaymentInputHandler_Factory(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<ReaderIssueNavigator> readerIssueNavigatorProvider,
      Provider<SwipeValidator> swipeValidatorProvider, Provider<GiftCards> giftCardsProvider) {
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.badBusProvider = badBusProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.readerIssueScreenRequestSinkProvider = readerIssueScreenRequestSinkProvider;
    this.readerIssueNavigatorProvider = readerIssueNavigatorProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public PaymentInputHandler get() {
    // Java evaluates arguments left to right, so on every call the providers are queried in order
    // from nfcProcessor through giftCards. Whether a handler shares any dependency object with
    // earlier handlers depends on each provider's scoping, not on this factory.
    return newInstance(nfcProcessorProvider.get(), mainThreadProvider.get(), badBusProvider.get(), emvDipScreenHandlerProvider.get(), smartPaymentFlowStarterProvider.get(), readerHudManagerProvider.get(), dippedCardTrackerProvider.get(), cardReaderHubUtilsProvider.get(), transactionProvider.get(), tenderStarterProvider.get(), readerIssueScreenRequestSinkProvider.get(), readerIssueNavigatorProvider.get(), swipeValidatorProvider.get(), giftCardsProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without querying any of them, so calling it
   * while wiring the graph resolves no dependency.
   */
  public static PaymentInputHandler_Factory create(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueScreenRequestSinkProvider,
      Provider<ReaderIssueNavigator> readerIssueNavigatorProvider,
      Provider<SwipeValidator> swipeValidatorProvider, Provider<GiftCards> giftCardsProvider) {
    return new PaymentInputHandler_Factory(nfcProcessorProvider, mainThreadProvider, badBusProvider, emvDipScreenHandlerProvider, smartPaymentFlowStarterProvider, readerHudManagerProvider, dippedCardTrackerProvider, cardReaderHubUtilsProvider, transactionProvider, tenderStarterProvider, readerIssueScreenRequestSinkProvider, readerIssueNavigatorProvider, swipeValidatorProvider, giftCardsProvider);
  }

  /**
   * Each parameter type is distinct, so passing arguments in the wrong positions does not compile.
   * The order must still match the PaymentInputHandler constructor exactly, and any change to that
   * constructor has to be mirrored here, in get(), in create and in the fields.
   */
  public static PaymentInputHandler newInstance(NfcProcessor nfcProcessor, MainThread mainThread,
      SwipeBusWhenVisible badBus, EmvDipScreenHandler emvDipScreenHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter, ReaderHudManager readerHudManager,
      DippedCardTracker dippedCardTracker, CardReaderHubUtils cardReaderHubUtils,
      Transaction transaction, TenderStarter tenderStarter,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      ReaderIssueNavigator readerIssueNavigator, SwipeValidator swipeValidator,
      GiftCards giftCards) {
    // Every dependency is passed straight through with no checking or adaptation; any validation
    // happens, if at all, inside PaymentInputHandler.
    return new PaymentInputHandler(nfcProcessor, mainThread, badBus, emvDipScreenHandler, smartPaymentFlowStarter, readerHudManager, dippedCardTracker, cardReaderHubUtils, transaction, tenderStarter, readerIssueScreenRequestSink, readerIssueNavigator, swipeValidator, giftCards);
  }
}
