package com.squareup.ui.main.errors;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.Card;
import com.squareup.cardreader.CardReaderHubUtils;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.dipper.ReaderHudManager;
import com.squareup.cardreader.dipper.ReaderIssueNavigator;
import com.squareup.cardreader.dipper.ReaderIssueScreenRequestSink;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest;
import com.squareup.cardreader.ui.api.ReaderWarningParameters;
import com.squareup.cardreader.ui.api.ReaderWarningType;
import com.squareup.giftcard.GiftCards;
import com.squareup.payment.Transaction;
import com.squareup.swipe.SwipeValidator;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.NfcAuthData;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.ui.main.SmartPaymentResultHandler;
import com.squareup.ui.tender.TenderStarter;
import com.squareup.wavpool.swipe.SwipeBusWhenVisible;
import com.squareup.wavpool.swipe.SwipeEvents;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Inject;

import static com.squareup.analytics.ReaderEventName.PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE;

/**
 * Turns what the readers report while a screen takes payments into {@link PaymentEvent}s: swipes,
 * chip cards inserted, contactless results, and the reader issues they raise. Between
 * {@code initialize*()} and {@link #destroy()} it listens to the swipe bus, the dip handler and
 * the contactless readers; the screen decides what each event does.
 */
public class PaymentInputHandler {
  private static final String CALLER_ID = "PaymentInputHandler";

  private final NfcProcessor nfcProcessor;
  private final MainThread mainThread;
  private final SwipeBusWhenVisible badBus;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final ReaderHudManager readerHudManager;
  private final DippedCardTracker dippedCardTracker;
  private final CardReaderHubUtils cardReaderHubUtils;
  private final Transaction transaction;
  private final TenderStarter tenderStarter;
  private final ReaderIssueScreenRequestSink readerIssueScreenRequestSink;
  private final ReaderIssueNavigator readerIssueNavigator;
  private final SwipeValidator swipeValidator;
  private final GiftCards giftCards;

  private final PublishRelay<PaymentEvent> events = PublishRelay.create();
  private final CompositeDisposable disposables = new CompositeDisposable();
  private boolean initialized;

  private final EmvCardInsertRemoveProcessor dipProcessor = new EmvCardInsertRemoveProcessor() {
    @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
      onCardInserted(cardReaderInfo);
    }

    @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    }
  };

  private final SmartPaymentResultHandler tapHandler =
      result -> events.accept(new TakeTapPayment(result));

  /** A card tapped for the payment: its authorization goes on a contactless tender. */
  private final NfcProcessor.NfcAuthDelegate tapAuthDelegate = this::onTapAuthorization;

  private final Runnable startAutoRestartingNfcField = new Runnable() {
    @Override public void run() {
      nfcProcessor.startMonitoringWithAutoFieldRestart();
    }
  };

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
    this.cardReaderHubUtils = cardReaderHubUtils;
    this.transaction = transaction;
    this.tenderStarter = tenderStarter;
    this.readerIssueScreenRequestSink = readerIssueScreenRequestSink;
    this.readerIssueNavigator = readerIssueNavigator;
    this.swipeValidator = swipeValidator;
    this.giftCards = giftCards;
  }

  /** Every event reported from the readers while this handler is initialized. */
  public Observable<PaymentEvent> getEvents() {
    return events;
  }

  /** Starts listening, with the contactless field on; the readers' states go to statusDisplay. */
  public void initializeWithNfcFieldOn(NfcProcessor.NfcStatusDisplay statusDisplay) {
    initialize();
    nfcProcessor.startMonitoring(statusDisplay);
  }

  /**
   * Starts listening, and turns the contactless field on after {@code initialDelayMillis}; the
   * field is started again each time it times out or a reader is added.
   */
  public void initializeWithNfcFieldAutoRestart(long initialDelayMillis) {
    initialize();
    mainThread.cancel(startAutoRestartingNfcField);
    mainThread.executeDelayed(startAutoRestartingNfcField, initialDelayMillis);
  }

  /** Starts listening for swipes, dips and taps, with the contactless field left off. */
  public void initializeWithoutNfc() {
    initialize();
  }

  /** Cancels the contactless payment the readers wait for, and stops listening. */
  public void cancelPaymentAndDestroy() {
    if (initialized) {
      nfcProcessor.cancelPaymentOnAllContactlessReaders();
    }
    destroy();
  }

  /** Stops listening; the contactless field goes off shortly. */
  public void destroy() {
    if (!initialized) {
      return;
    }
    initialized = false;
    disposables.clear();
    mainThread.cancel(startAutoRestartingNfcField);
    emvDipScreenHandler.removeEmvCardInsertRemoveProcessor(dipProcessor);
    nfcProcessor.unregisterSmartPaymentResultDelegate(tapHandler);
    nfcProcessor.unregisterNfcAuthDelegate(tapAuthDelegate);
    nfcProcessor.stopMonitoringSoon(CALLER_ID);
  }

  /** Starts or continues the card payment of a chip card inserted into the given reader. */
  public void navigateForEmvPayment(CardReaderInfo cardReaderInfo) {
    smartPaymentFlowStarter.navigateForSmartPaymentResult(
        smartPaymentFlowStarter.getOrContinueEmvTenderMaybeAfterErrorResult(cardReaderInfo));
  }

  /**
   * Continues a split of a split tender with the chip card inserted: the split's smart card tender
   * in edit already holds the reader, so it is completed and the buyer flow takes the card (it is
   * authorized there, once read).
   */
  public void navigateForSplitTenderEmvPayment() {
    tenderStarter.completeTenderAndAdvance(false);
  }

  public void navigateForReaderIssueScreen(ReaderIssueScreenRequest request) {
    readerIssueNavigator.show(request);
  }

  private void initialize() {
    if (initialized) {
      return;
    }
    initialized = true;
    disposables.add(badBus.successfulSwipes().subscribe(this::onSwipe));
    emvDipScreenHandler.addEmvCardInsertRemoveProcessor(dipProcessor);
    nfcProcessor.registerSmartPaymentResultDelegate(tapHandler);
    nfcProcessor.registerNfcAuthDelegate(tapAuthDelegate);
  }

  private void onTapAuthorization(NfcAuthData authData) {
    tapHandler.handleSmartPaymentResult(smartPaymentFlowStarter.getContactlessTenderInBuyerFlowResult(
        authData.cardReaderInfo, authData.authorizationData, authData.cardInfo));
  }

  /**
   * A swipe too short to charge is dropped. A chip card swiped where a connected reader could
   * read its chip, and the readers may not take chip cards' swipes, must be inserted instead.
   */
  private void onSwipe(SwipeEvents.SuccessfulSwipe swipe) {
    if (!swipeValidator.swipeHasEnoughData(swipe)) {
      return;
    }
    if (mustDip(swipe.card)) {
      events.accept(new ReportReaderIssue(new ReaderIssueScreenRequest.ShowWarningScreen(
          new ReaderWarningParameters.Builder()
              .warningType(ReaderWarningType.DIP_REQUIRED_ROOT_SCREEN)
              .build())));
      return;
    }
    events.accept(new TakeSwipePayment(swipe));
  }

  /**
   * A card whose service code starts with 2 or 6 has a chip. Gift cards are always swiped.
   */
  private boolean mustDip(Card card) {
    String serviceCode = card.getServiceCode();
    boolean hasChip = serviceCode != null && !serviceCode.isEmpty()
        && (serviceCode.charAt(0) == '2' || serviceCode.charAt(0) == '6');
    return hasChip
        && !giftCards.isPossiblyGiftCard(card)
        && cardReaderHubUtils.isDipSupportedOnConnectedReader()
        && !cardReaderHubUtils.canSwipeChipCardsWithConnectedReaders();
  }

  /**
   * An inserted card is taken unless dips are off, a crucial firmware update blocks payments, or
   * the card was already used for a payment and must be taken out and inserted again.
   */
  private void onCardInserted(CardReaderInfo cardReaderInfo) {
    if (emvDipScreenHandler.shouldDisableEmvDips()) {
      return;
    }
    if (!smartPaymentFlowStarter.checkFirmwareUpdateNotBlocking(cardReaderInfo,
        PAYMENT_CARD_INSERTED_AWAITING_FW_UPDATE)) {
      return;
    }
    if (dippedCardTracker.mustReinsertDippedCard()) {
      readerHudManager.toastReinsertChipCardToCharge();
      return;
    }
    events.accept(new TakeDipPayment(cardReaderInfo));
  }
}
