/*
 * Lets a card dip or contactless tap stand in for a typed activity search. It starts a payment of
 * SEARCH_AMOUNT on the reader and waits for the reader to hand over encrypted card data. It
 * converts that data into a GetBillsRequest.InstrumentSearch for the SearchListener and then
 * cancels the payment. register must run first: entering the Mortar scope installs this object as
 * the dip insert/remove processor and the NFC auth delegate, and installs one inner Listener as
 * the EMV, completion and PIN listener; exiting the scope removes them. The handlers for card
 * data, card errors and card removal finish by calling cancelPaymentOnActiveCardReader.
 */
package com.squareup.ui.activity;

import com.squareup.activity.ActivitySearchInstrumentConverter;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderId;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.EmvListener;
import com.squareup.cardreader.PaymentCompletionListener;
import com.squareup.cardreader.PaymentCounter;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.dipper.EmvCardInsertRemoveProcessor;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.ui.api.EmvDipScreenHandler;
import com.squareup.log.ReaderSessionTracker;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.protos.client.bills.GetBillsRequest;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.ui.NfcAuthData;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.buyer.emv.CardholderNameProcessor;
import com.squareup.util.Clock;
import com.squareup.util.Preconditions;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

/**
 * Searches activities by card instrument. Starts a nominal payment on EMV dips and contactless
 * taps, turns the resulting card data into an instrument search, then cancels the payment.
 */
public class PosActivitySearchPaymentStarter implements ActivitySearchPaymentStarter,
    EmvCardInsertRemoveProcessor, NfcProcessor.NfcAuthDelegate {

  /**
   * Amount passed to both dip and contactless payment starts; each payment started with it is
   * cancelled once card data or an error arrives.
   */
  private static final int SEARCH_AMOUNT = 1;

  /**
   * True from startPayment until the next cancel, so readerSessionTracker gets one
   * onEmvPaymentTerminated per onEmvPaymentStarted even if cancel runs several times.
   */
  private boolean hasStartedPayment = false;

  private final ActiveCardReader activeCardReader;
  private final CardholderNameProcessor.NameFetchInfo nameFetchInfo;
  private final ReaderSessionTracker readerSessionTracker;
  private final PaymentCounter paymentCounter;
  private final Clock clock;
  private final EmvDipScreenHandler emvDipScreenHandler;
  private final CardReaderListeners cardReaderListeners;
  private final NfcProcessor nfcProcessor;
  private final DippedCardTracker dippedCardTracker;
  private final ShowFullHistoryPermissionController historyPermissionController;
  /**
   * Built here rather than injected, because it forwards NFC reader status to whatever
   * searchListener is current.
   */
  private final StatusDisplay statusDisplay;

  /**
   * Set on scope enter and cleared to null on scope exit; the callbacks below all report through
   * it.
   */
  private SearchListener searchListener;

  @Inject PosActivitySearchPaymentStarter(ActiveCardReader activeCardReader,
      CardholderNameProcessor.NameFetchInfo nameFetchInfo, ReaderSessionTracker readerSessionTracker,
      PaymentCounter paymentCounter, Clock clock, EmvDipScreenHandler emvDipScreenHandler,
      CardReaderListeners cardReaderListeners, NfcProcessor nfcProcessor,
      DippedCardTracker dippedCardTracker,
      ShowFullHistoryPermissionController historyPermissionController) {
    this.activeCardReader = activeCardReader;
    this.nameFetchInfo = nameFetchInfo;
    this.readerSessionTracker = readerSessionTracker;
    this.paymentCounter = paymentCounter;
    this.clock = clock;
    this.emvDipScreenHandler = emvDipScreenHandler;
    this.cardReaderListeners = cardReaderListeners;
    this.nfcProcessor = nfcProcessor;
    this.dippedCardTracker = dippedCardTracker;
    this.historyPermissionController = historyPermissionController;
    this.statusDisplay = new StatusDisplay();
  }

  /**
   * Precondition: an active card reader must exist, otherwise this throws before any tracker or
   * counter is touched.
   */
  private void startPayment() {
    if (!activeCardReader.hasActiveCardReader()) {
      throw new IllegalStateException("Tried to start payment without an active card reader");
    }

    nameFetchInfo.setDipPaymentStarted();

    CardReader activeCardReader = this.activeCardReader.getActiveCardReader();
    // Set before the reader is told to start, so a cancel triggered during the start still reports
    // termination.
    hasStartedPayment = true;
    readerSessionTracker.onEmvPaymentStarted(activeCardReader.getId());
    paymentCounter.onPaymentStarted(activeCardReader.getId());
    activeCardReader.startPayment(SEARCH_AMOUNT, clock.getCurrentTimeMillis());
  }

  /**
   * Resets nameFetchInfo even when there is no active reader, undoing setDipPaymentStarted from
   * startPayment.
   */
  private void cancelPaymentOnActiveCardReader() {
    nameFetchInfo.reset();

    if (!activeCardReader.hasActiveCardReader()) {
      return;
    }

    CardReader activeCardReader = this.activeCardReader.getActiveCardReader();
    if (hasStartedPayment) {
      readerSessionTracker.onEmvPaymentTerminated(activeCardReader.getId());
      hasStartedPayment = false;
    }
    // Only asks the reader to cancel when its info says a payment is in progress; the active
    // reader is unset either way.
    if (activeCardReader.getCardReaderInfo().isInPayment()) {
      activeCardReader.cancelPayment();
    }
    this.activeCardReader.unsetActiveCardReader(activeCardReader.getId());
  }

  @Override public void processEmvCardInserted(CardReaderInfo cardReaderInfo) {
    // Ignores the dip when the tracker demands the previous card be reinserted or full-history
    // permission is not granted.
    if (!canSearchActivities()) {
      return;
    }

    // Installs a fresh Listener as PIN listener first, because disableContactlessField and scope
    // entry may have left a different one registered.
    becomePinRequestDelegate();
    searchListener.onCardInserted();
    startPayment();
    // Reported right after starting the payment, so the tracker counts this dip as finished
    // regardless of what the reader does next.
    dippedCardTracker.onEmvTransactionCompleted(cardReaderInfo.getCardReaderId());
  }

  @Override public void processEmvCardRemoved(CardReaderInfo cardReaderInfo) {
    searchListener.onCardRemoved();
    cancelPaymentOnActiveCardReader();
    dippedCardTracker.onCardRemoved(cardReaderInfo.getCardReaderId());
  }

  /**
   * One instance serves as EMV, completion and PIN listener; all state it touches lives in the
   * outer class, so any new instance behaves the same.
   */
  private final class Listener implements EmvListener, PaymentCompletionListener,
      PinRequestListener {

    @Override public void onCardError() {
      searchListener.onCardError();
      cancelPaymentOnActiveCardReader();
    }

    @Override public void onCardRemovedDuringPayment() {
      searchListener.onCardRemovedDuringPayment();
      cancelPaymentOnActiveCardReader();
    }

    /**
     * This callback and the other throwing ones below are outcomes this search flow rejects
     * outright; they leave the payment uncancelled.
     */
    @Override public void onUseChipCardDuringFallback() {
      throw new IllegalStateException("onUseChipCardDuringFallback should not be called here.");
    }

    /**
     * A fallback to swipe is reported to the search UI as a plain card error.
     */
    @Override public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator type) {
      searchListener.onCardError();
      cancelPaymentOnActiveCardReader();
    }

    @Override public void onListApplications(EmvApplication[] applications) {
      // Always takes the first application the card offers, so the buyer is never asked to choose;
      // only card data is needed.
      activeCardReader.getActiveCardReader().selectApplication(applications[0]);
    }

    @Override public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
        List<String> languagePrefs, String applicationId) {
      // Same policy as applications: the first account type is picked without prompting.
      activeCardReader.getActiveCardReader().selectAccountType(accountTypes.get(0));
    }

    @Override public void onSigRequested() {
      throw new IllegalStateException("onSigRequested should not be called here.");
    }

    /**
     * The dip path's card-data hand-off: the bytes become an EMV-entry instrument search, and the
     * payment is cancelled so nothing is authorized.
     */
    @Override
    public void sendAuthorization(byte[] encryptedCardData, boolean cardPresenceRequired,
        CardInfo cardInfo) {
      GetBillsRequest.InstrumentSearch search =
          ActivitySearchInstrumentConverter.instrumentSearchForBytes(
              activeCardReader.getActiveCardReader().getCardReaderInfo(), encryptedCardData,
              CardTender.Card.EntryMethod.EMV);
      searchListener.onInstrumentSearch(search);

      cancelPaymentOnActiveCardReader();
    }

    @Override
    public void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackType,
        SwipeEvents.SuccessfulSwipe swipe) {
      throw new RuntimeException("onMagSwipeFallbackSuccess should not be called here.");
    }

    @Override public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe swipe) {
      Timber.tag("PosActivitySearchPaymentStarter").d("onMagFallbackSwipeFailed in PosActivitySearchPaymentStarter");
      cancelPaymentOnActiveCardReader();
    }

    @Override public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      Timber.tag("PosActivitySearchPaymentStarter").d("onAudioVisualRequest in PosActivitySearchPaymentStarter");
    }

    @Override public void onPostAuthEvent() {
      Timber.tag("PosActivitySearchPaymentStarter").d("onPostAuthEvent in PosActivitySearchPaymentStarter");
    }

    @Override public void onCardholderNameReceived(CardInfo cardInfo) {
    }

    @Override
    public void onPaymentApproved(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
        CrPaymentStandardMessage standardMessage, boolean approvedOffline,
        PaymentTimings paymentTimings) {
      // Throws IllegalStateException for an online approval; only an offline contactless approval
      // is accepted as a source of card data.
      Preconditions.checkState(approvedOffline,
          "Activity Search should only see onPaymentApproved for offline approvals!");

      GetBillsRequest.InstrumentSearch search =
          ActivitySearchInstrumentConverter.instrumentSearchForBytes(cardReaderInfo,
              encryptedCardData, CardTender.Card.EntryMethod.CONTACTLESS);
      searchListener.onInstrumentSearch(search);

      cancelPaymentOnActiveCardReader();
    }

    @Override
    public void onPaymentReversed(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      throw new IllegalStateException();
    }

    @Override
    public void onPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      throw new IllegalStateException();
    }

    @Override
    public void onPaymentTerminated(CardReaderInfo cardReaderInfo,
        CrPaymentStandardMessage standardMessage, PaymentTimings paymentTimings) {
      searchListener.onPaymentTerminated(standardMessage);
      cancelPaymentOnActiveCardReader();
    }

    @Override
    public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReaderInfo,
        SwipeEvents.SuccessfulSwipe swipe) {
      searchListener.onPaymentTerminatedDueToSwipe(swipe.card);
      cancelPaymentOnActiveCardReader();
    }

    @Override
    public void onHardwarePinRequested(CardReaderInfo cardReaderInfo,
        SecureTouchPinRequestData secureTouchPinRequestData) {
      // Both hardware and software PIN requests end the search as a card error, since no PIN entry
      // is offered here.
      cantHandlePinRequest();
    }

    @Override public void onSoftwarePinRequested(CardReaderInfo cardReaderInfo,
        PinRequestData pinRequestData) {
      cantHandlePinRequest();
    }
  }

  @Override public void register(MortarScope scope, final SearchListener searchListener,
      final NfcProcessor.NfcErrorHandler nfcErrorHandler) {
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
        // Registered on the entered scope, so the dip handler ties this processor's lifetime to
        // that scope.
        emvDipScreenHandler.registerEmvCardInsertRemoveProcessor(scope,
            PosActivitySearchPaymentStarter.this);

        // The same Listener object is set for all three roles so their callbacks share one
        // handler.
        Listener listener = new Listener();
        cardReaderListeners.setEmvListener(listener);
        cardReaderListeners.setPaymentCompletionListener(listener);
        cardReaderListeners.setPinRequestListener(listener);
        PosActivitySearchPaymentStarter.this.searchListener = searchListener;
        nfcProcessor.registerNfcAuthDelegate(scope, PosActivitySearchPaymentStarter.this);
        // Both overrider hooks are empty, so nothing is done here when NfcProcessor asks to set or
        // unset its completion listener.
        nfcProcessor.registerNfcListener(scope, new NfcProcessor.NfcListenerOverrider() {

          @Override public void setPaymentCompletionListener() {

          }

          @Override public void unsetPaymentCompletionListener() {

          }
        });
        nfcProcessor.registerErrorListenerForScope(scope, nfcErrorHandler);
      }

      // Cancels the dip payment and all contactless payments, so no reader is left holding the
      // nominal payment after the screen goes away.
      @Override public void onExitScope() {
        cancelPaymentOnActiveCardReader();
        cardReaderListeners.unsetEmvListener();
        cardReaderListeners.unsetPaymentCompletionListener();
        cardReaderListeners.unsetPinRequestListener();
        PosActivitySearchPaymentStarter.this.searchListener = null;
        nfcProcessor.cancelPaymentOnAllContactlessReaders();
      }
    });
  }

  private boolean canSearchActivities() {
    return !dippedCardTracker.mustReinsertDippedCard() && historyPermissionController.isPermissionGranted();
  }

  @Override public void enableContactlessField() {
    // Status display is set before starting, so the ready and timeout callbacks from this start
    // reach searchListener.
    nfcProcessor.setStatusDisplay(statusDisplay);
    nfcProcessor.startPaymentOnAllContactlessReadersWithAmount(SEARCH_AMOUNT);
  }

  @Override public void disableContactlessField() {
    nfcProcessor.setStatusDisplay(statusDisplay);
    nfcProcessor.cancelPaymentOnAllContactlessReaders();
    // Reclaims the PIN listener role for this class after contactless processing is stopped.
    becomePinRequestDelegate();
  }

  /**
   * The contactless card-data path; the reader info comes from the active card reader, and the
   * entry method is CONTACTLESS.
   */
  @Override public void onNfcAuthorizationRequestReceived(NfcAuthData authData) {
    GetBillsRequest.InstrumentSearch instrumentSearch =
        ActivitySearchInstrumentConverter.instrumentSearchForBytes(
            activeCardReader.getActiveCardReader().getCardReaderInfo(), authData.authorizationData,
            CardTender.Card.EntryMethod.CONTACTLESS);
    searchListener.onInstrumentSearch(instrumentSearch);
    cancelPaymentOnActiveCardReader();
  }

  private final class StatusDisplay implements NfcProcessor.NfcStatusDisplay {

    /**
     * A reader ready for payment means the field is live, shown to the user as searching.
     */
    @Override public void contactlessReaderReadyForPayment(CardReaderId cardReaderId) {
      searchListener.onSearching();
    }

    @Override public void contactlessReaderTimedOut(CardReaderId cardReaderId) {
      searchListener.onFieldTimeout();
    }

    /**
     * Adding or removing a reader changes no search state.
     */
    @Override public void contactlessReaderAdded(CardReaderId cardReaderId) {
      // No op
    }

    @Override public void contactlessReaderRemoved(CardReaderId cardReaderId) {
      // No op
    }
  }

  /**
   * A new Listener is created each time; only the PIN listener is replaced, and the EMV and
   * completion listeners stay as they were.
   */
  private void becomePinRequestDelegate() {
    cardReaderListeners.setPinRequestListener(new Listener());
  }

  /**
   * Shared end for PIN requests: reports a card error, then cancels the payment.
   */
  private void cantHandlePinRequest() {
    searchListener.onCardError();
    cancelPaymentOnActiveCardReader();
  }

}
