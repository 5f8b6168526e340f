package com.squareup.ui.main.errors;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.Transaction;
import com.squareup.swipe.SwipeValidator;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResult;
import com.squareup.ui.main.SmartPaymentResultHandler;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Turns the card input of a screen that takes payments into {@link PaymentEvent}s: swipes from the
 * swipe bus, chip cards inserted into a reader, contactless taps through the NFC processor, and
 * reader issues met on the way. A screen initializes it when it starts taking input and destroys
 * it when it stops; the navigate methods start the payment flow for an event.
 */
public class PaymentInputHandler implements EmvCardInsertRemoveProcessor,
    SmartPaymentResultHandler {
  private static final String TAG = "PaymentInputHandler";

  private final NfcProcessor nfcProcessor;
  private final MainThread mainThread;
  private final SwipeBusWhenVisible badBus;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final ReaderHudManager readerHudManager;
  private final DippedCardTracker dippedCardTracker;
  private final TenderStarter tenderStarter;
  private final ReaderIssueNavigator readerIssueNavigator;
  private final SwipeValidator swipeValidator;

  private final PublishRelay<PaymentEvent> events = PublishRelay.create();
  private final CompositeDisposable disposables = new CompositeDisposable();
  private final Runnable startNfcMonitoring;
  private boolean initialized;

  @Inject public PaymentInputHandler(NfcProcessor nfcProcessor, MainThread mainThread,
      SwipeBusWhenVisible badBus, EmvDipScreenHandler emvDipScreenHandler,
      SmartPaymentFlowStarter smartPaymentFlowStarter, ReaderHudManager readerHudManager,
      DippedCardTracker dippedCardTracker, CardReaderHubUtils cardReaderHubUtils,
      Transaction transaction, TenderStarter tenderStarter,
      ReaderIssueScreenRequestSink readerIssueScreenRequestSink,
      ReaderIssueNavigator readerIssueNavigator, SwipeValidator swipeValidator,
      GiftCards giftCards) {
    this.nfcProcessor = nfcProcessor;
    this.mainThread = mainThread;
    this.badBus = badBus;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.readerHudManager = readerHudManager;
    this.dippedCardTracker = dippedCardTracker;
    this.tenderStarter = tenderStarter;
    this.readerIssueNavigator = readerIssueNavigator;
    this.swipeValidator = swipeValidator;
    this.startNfcMonitoring = nfcProcessor::startMonitoringWithAutoFieldRestart;
  }

  /** Every payment to take and reader issue to show, while initialized. */
  public Observable<PaymentEvent> getEvents() {
    return events;
  }

  /** Takes swipes and dips, and taps with the NFC field on, reporting its state to the display. */
  public void initializeWithNfcFieldOn(NfcProcessor.NfcStatusDisplay statusDisplay) {
    initialize();
    nfcProcessor.startMonitoring(statusDisplay);
  }

  /**
   * Takes swipes and dips at once, and taps after {@code initialDelayMillis}, from when on the NFC
   * field is restarted whenever a contactless reader times out or is added.
   */
  public void initializeWithNfcFieldAutoRestart(long initialDelayMillis) {
    initialize();
    mainThread.executeDelayed(startNfcMonitoring, initialDelayMillis);
  }

  /** Takes swipes and dips only. */
  public void initializeWithoutNfc() {
    initialize();
  }

  /**
   * Stops taking input. A contactless payment already started stays on the readers for a moment,
   * so that the screen taking over can keep it.
   */
  public void destroy() {
    if (!initialized) return;
    initialized = false;
    mainThread.cancel(startNfcMonitoring);
    disposables.clear();
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(this);
    nfcProcessor.unregisterSmartPaymentResultDelegate(this);
    nfcProcessor.stopMonitoringSoon(TAG);
  }

  /** Stops taking input and cancels the contactless payments on every reader. */
  public void cancelPaymentAndDestroy() {
    destroy();
    nfcProcessor.cancelPaymentOnAllContactlessReaders();
  }

  /** Starts, or continues with the tender being edited, the payment of a chip card inserted. */
  public void navigateForEmvPayment(CardReaderInfo cardReaderInfo) {
    smartPaymentFlowStarter.navigateForSmartPaymentResult(
        smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo));
  }

  /**
   * Completes the split tender being edited, whose smart card tender already holds the reader the
   * card was inserted in, and goes on to the buyer flow, where the reader authorizes it.
   */
  public void navigateForSplitTenderEmvPayment() {
    tenderStarter.completeTenderAndAdvance(false);
  }

  public void navigateForReaderIssueScreen(ReaderIssueScreenRequest request) {
    readerIssueNavigator.show(request);
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    if (dippedCardTracker.mustReinsertDippedCard()) {
      readerHudManager.toastReinsertChipCardToCharge();
      return;
    }
    events.accept(new TakeDipPayment(cardReaderInfo));
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    dippedCardTracker.onCardRemoved(cardReaderInfo.getCardReaderId());
  }

  @Override public void handleSmartPaymentResult(SmartPaymentResult result) {
    events.accept(new TakeTapPayment(result));
  }

  private void initialize() {
    if (initialized) return;
    initialized = true;
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(this);
    nfcProcessor.registerSmartPaymentResultDelegate(this);
    disposables.add(badBus.successfulSwipes().subscribe(this::onSuccessfulSwipe));
    disposables.add(badBus.failedSwipes().subscribe(failed -> reportCardNotRead()));
  }

  private void onSuccessfulSwipe(SwipeEvents.SuccessfulSwipe swipe) {
    if (swipeValidator.swipeHasEnoughData(swipe)) {
      events.accept(new TakeSwipePayment(swipe));
    } else {
      reportCardNotRead();
    }
  }

  private void reportCardNotRead() {
    events.accept(new ReportReaderIssue(new ReaderIssueScreenRequest.ShowConcreteWarningScreen(
        ConcreteWarningScreens.CardNotRead.INSTANCE)));
  }
}
