/*
 * Creates EmvPaymentInputHandler instances for dependency injection from fifteen providers. The
 * constructor or the static create method stores the providers. Each get() call asks every
 * provider for a value, in declaration order, and passes them straight to the
 * EmvPaymentInputHandler constructor, giving a new handler each time. newInstance offers the same
 * construction from ready values without any provider. Beyond the final provider fields, nothing
 * is cached or shared between calls.
 */
package com.squareup.ui.buyer.emv;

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

public final class EmvPaymentInputHandler_Factory implements Factory<EmvPaymentInputHandler> {
  /**
   * Each field wraps one constructor argument of the handler. The value is fetched only when get()
   * runs, so a dependency that is expensive or scoped is not resolved when this factory is
   * created.
   */
  private final Provider<NfcProcessor> nfcProcessorProvider;
  private final Provider<MainThread> mainThreadProvider;
  /**
   * The field is named badBusProvider even though its type is SwipeBusWhenVisible. The same name
   * is used for the matching parameter in the constructor, create and newInstance, so renaming it
   * means touching all four.
   */
  private final Provider<SwipeBusWhenVisible> badBusProvider;
  private final Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider;
  private final Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider;
  /**
   * EmvScope.Runner needs no import because EmvScope lives in this same package. The runner is
   * passed through like every other dependency, untouched.
   */
  private final Provider<EmvScope.Runner> emvRunnerProvider;
  private final Provider<ReaderHudManager> readerHudManagerProvider;
  private final Provider<DippedCardTracker> dippedCardTrackerProvider;
  private final Provider<CardReaderHubUtils> cardReaderHubUtilsProvider;
  private final Provider<Transaction> transactionProvider;
  private final Provider<TenderStarter> tenderStarterProvider;
  private final Provider<ReaderIssueScreenRequestSink> readerIssueSinkProvider;
  private final Provider<ReaderIssueNavigator> readerIssueNavigatorProvider;
  private final Provider<SwipeValidator> swipeValidatorProvider;
  private final Provider<GiftCards> giftCardsProvider;

  public EmvPaymentInputHandler_Factory(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<MainThread> mainThreadProvider, Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider, Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueSinkProvider,
      Provider<ReaderIssueNavigator> readerIssueNavigatorProvider,
      Provider<SwipeValidator> swipeValidatorProvider, Provider<GiftCards> giftCardsProvider) {
    // Plain assignments with no null checks. A null provider passed here surfaces only as a
    // NullPointerException on the first get().
    this.nfcProcessorProvider = nfcProcessorProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.badBusProvider = badBusProvider;
    this.emvDipScreenHandlerProvider = emvDipScreenHandlerProvider;
    this.smartPaymentFlowStarterProvider = smartPaymentFlowStarterProvider;
    this.emvRunnerProvider = emvRunnerProvider;
    this.readerHudManagerProvider = readerHudManagerProvider;
    this.dippedCardTrackerProvider = dippedCardTrackerProvider;
    this.cardReaderHubUtilsProvider = cardReaderHubUtilsProvider;
    this.transactionProvider = transactionProvider;
    this.tenderStarterProvider = tenderStarterProvider;
    this.readerIssueSinkProvider = readerIssueSinkProvider;
    this.readerIssueNavigatorProvider = readerIssueNavigatorProvider;
    this.swipeValidatorProvider = swipeValidatorProvider;
    this.giftCardsProvider = giftCardsProvider;
  }

  @Override
  public EmvPaymentInputHandler get() {
    // The fifteen provider calls run left to right as Java evaluates arguments. An exception from,
    // say, transactionProvider stops the sequence, so tenderStarterProvider and the rest are not
    // consulted and no handler exists. The argument order must stay aligned with the
    // EmvPaymentInputHandler constructor's parameter order.
    return new EmvPaymentInputHandler(
        nfcProcessorProvider.get(),
        mainThreadProvider.get(),
        badBusProvider.get(),
        emvDipScreenHandlerProvider.get(),
        smartPaymentFlowStarterProvider.get(),
        emvRunnerProvider.get(),
        readerHudManagerProvider.get(),
        dippedCardTrackerProvider.get(),
        cardReaderHubUtilsProvider.get(),
        transactionProvider.get(),
        tenderStarterProvider.get(),
        readerIssueSinkProvider.get(),
        readerIssueNavigatorProvider.get(),
        swipeValidatorProvider.get(),
        giftCardsProvider.get());
  }

  /**
   * Static counterpart of the constructor with an identical parameter list, returning a new
   * factory per call. No validation or caching happens here either.
   */
  public static EmvPaymentInputHandler_Factory create(Provider<NfcProcessor> nfcProcessorProvider,
      Provider<MainThread> mainThreadProvider, Provider<SwipeBusWhenVisible> badBusProvider,
      Provider<EmvDipScreenHandler> emvDipScreenHandlerProvider,
      Provider<SmartPaymentFlowStarter> smartPaymentFlowStarterProvider,
      Provider<EmvScope.Runner> emvRunnerProvider, Provider<ReaderHudManager> readerHudManagerProvider,
      Provider<DippedCardTracker> dippedCardTrackerProvider,
      Provider<CardReaderHubUtils> cardReaderHubUtilsProvider,
      Provider<Transaction> transactionProvider, Provider<TenderStarter> tenderStarterProvider,
      Provider<ReaderIssueScreenRequestSink> readerIssueSinkProvider,
      Provider<ReaderIssueNavigator> readerIssueNavigatorProvider,
      Provider<SwipeValidator> swipeValidatorProvider, Provider<GiftCards> giftCardsProvider) {
    return new EmvPaymentInputHandler_Factory(nfcProcessorProvider, mainThreadProvider, badBusProvider, emvDipScreenHandlerProvider, smartPaymentFlowStarterProvider, emvRunnerProvider, readerHudManagerProvider, dippedCardTrackerProvider, cardReaderHubUtilsProvider, transactionProvider, tenderStarterProvider, readerIssueSinkProvider, readerIssueNavigatorProvider, swipeValidatorProvider, giftCardsProvider);
  }

  /**
   * Builds a handler directly from already resolved objects, bypassing the providers entirely. The
   * arguments are taken exactly as given.
   */
  public static EmvPaymentInputHandler newInstance(NfcProcessor nfcProcessor, MainThread mainThread,
      SwipeBusWhenVisible badBus, EmvDipScreenHandler emvDipScreenHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter, EmvScope.Runner emvRunner,
      ReaderHudManager readerHudManager, DippedCardTracker dippedCardTracker,
      CardReaderHubUtils cardReaderHubUtils, Transaction transaction, TenderStarter tenderStarter,
      ReaderIssueScreenRequestSink readerIssueSink, ReaderIssueNavigator readerIssueNavigator,
      SwipeValidator swipeValidator, GiftCards giftCards) {
    // Same positional order as get(), so a change to the handler constructor's signature needs
    // matching edits in both places.
    return new EmvPaymentInputHandler(nfcProcessor, mainThread, badBus, emvDipScreenHandler, smartPaymentFlowStarter, emvRunner, readerHudManager, dippedCardTracker, cardReaderHubUtils, transaction, tenderStarter, readerIssueSink, readerIssueNavigator, swipeValidator, giftCards);
  }
}
