/*
 * Runs a chip or contactless card read whose aim is the cardholder name, and records in
 * NameFetchInfo why the read ended. On entering its Mortar scope it registers one inner
 * NameListener as the EMV, payment-completion and PIN listener. On exit it unregisters only the
 * slots that still hold that listener, then clears the outside Listener. Reader callbacks go to
 * protected handle methods: a name accepted while the result is DIP_FETCHING or DIP_SUCCESS goes
 * to Listener.onNameReceived and onto the smart card tender. Application lists, PIN requests,
 * errors, declines and NFC authorization each set a result and call onFailure, and callers then
 * read NameFetchInfo to learn what happened.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.analytics.ReaderEventName;
import com.squareup.cardreader.CardInfo;
import com.squareup.cardreader.CardReader;
import com.squareup.cardreader.CardReaderInfo;
import com.squareup.cardreader.CardReaderListeners;
import com.squareup.cardreader.DippedCardTracker;
import com.squareup.cardreader.EmvApplication;
import com.squareup.cardreader.EmvListener;
import com.squareup.cardreader.PaymentCompletionListener;
import com.squareup.cardreader.PaymentTimings;
import com.squareup.cardreader.PinRequestData;
import com.squareup.cardreader.PinRequestListener;
import com.squareup.cardreader.dipper.ActiveCardReader;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.log.ReaderEventLogger;
import com.squareup.payment.TenderInEdit;
import com.squareup.payment.Transaction;
import com.squareup.protos.client.bills.CancelBillRequest;
import com.squareup.protos.client.bills.CardTender;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.ui.NfcAuthData;
import com.squareup.ui.NfcProcessor;
import com.squareup.ui.main.SmartPaymentFlowStarter;
import com.squareup.util.Preconditions;
import com.squareup.wavpool.swipe.SwipeEvents;

import java.util.List;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

public class CardholderNameProcessor implements Scoped, NfcProcessor.NfcAuthDelegate, NfcProcessor.NfcListenerOverrider {
  /**
   * A single instance fills all three listener roles, so onExitScope can compare every slot
   * against this one object.
   */
  private final NameListener emvListener = new NameListener();

  private final Transaction transaction;
  private final TenderInEdit tenderInEdit;
  private final CardReaderListeners cardReaderListeners;
  private final ActiveCardReader activeCardReader;
  private final NameFetchInfo nameFetchInfo;
  private final DippedCardTracker dippedCardTracker;
  private final SmartPaymentFlowStarter smartPaymentFlowStarter;
  private final ReaderEventLogger readerEventLogger;

  /**
   * Handlers call this without a null check, so it must be set whenever reader callbacks can
   * arrive. onExitScope sets it back to null.
   */
  private Listener listener;

  /**
   * NONE means nothing has been recorded since the last reset; handleOnPaymentTerminated relies on
   * that to decide whether to notify. NameFetchInfo.setResult refuses DIP_APPLICATION, so that
   * value can only come from setApplications.
   */
  public enum Result {
    DIP_SUCCESS,
    DIP_APPLICATION,
    CARD_ERROR,
    DIP_FETCHING,
    PIN_REQUESTED,
    HARDWARE_PIN_REQUESTED,
    ABORTED_PRE_AUTH,
    NFC_SUCCESS,
    NONE,
  }

  //Holds information needed for resolving callback states
  public static class NameFetchInfo {

    /**
     * Starts as NONE and returns to NONE only through reset(). reset() does not clear cardInfo,
     * canSkipPin or isFinalPinAttempt, so getPinRequestInfo keeps returning the last PIN request's
     * values after a reset.
     */
    private Result result = Result.NONE;
    private CardInfo cardInfo;
    private EmvApplication[] applications;
    private boolean canSkipPin;
    private boolean isFinalPinAttempt;
    private boolean dipPaymentHasStarted;
    private SecureTouchPinRequestData secureTouchPinRequestData;

    @Inject
    public NameFetchInfo() {
    }

    public Result getResult() {
      return result;
    }

    public boolean hasDipPaymentStarted() {
      return dipPaymentHasStarted;
    }

    /**
     * Clearing applications here is what lets setApplications pass its null check on the next
     * read.
     */
    public void reset() {
      result = Result.NONE;
      dipPaymentHasStarted = false;
      applications = null;
      secureTouchPinRequestData = null;
    }

    public void setResult(Result result) {
      // Keeps DIP_APPLICATION paired with a non-null applications array, which only
      // setApplications stores.
      Preconditions.checkState(result != Result.DIP_APPLICATION, "CardholderNameProcessor::"
              + "setResult result is dip application");
      this.result = result;
    }

    public void setDipPaymentStarted() {
      dipPaymentHasStarted = true;
    }

    public EmvApplication[] getApplications() {
      return applications;
    }

    public void setApplications(EmvApplication[] applications) {
      // The list may be stored once per reset. For example, if the reader lists applications twice
      // with no reset() between them, the second handleOnListApplications fails this check and
      // throws.
      Preconditions.checkState(this.applications == null, "CardholderNameProcessor::setApplications "
              + "applications is not null");
      Preconditions.nonNull(applications, "EmvApplication[] cannot be null");
      result = Result.DIP_APPLICATION;
      this.applications = applications;
    }

    public CardInfo getCardInfo() {
      return cardInfo;
    }

    public boolean getCanSkipPin() {
      return canSkipPin;
    }

    public boolean getFinalPinAttempt() {
      return isFinalPinAttempt;
    }

    public void setPinRequestInfo(final PinRequestData pinRequestData) {
      // Only the three values are copied; getPinRequestInfo later builds a new PinRequestData from
      // them.
      this.cardInfo = pinRequestData.getCardInfo();
      this.canSkipPin = pinRequestData.getCanSkip();
      this.isFinalPinAttempt = pinRequestData.getFinalPinAttempt();
    }

    public PinRequestData getPinRequestInfo() {
      return new PinRequestData(this.cardInfo, this.canSkipPin, this.isFinalPinAttempt);
    }

    public void setSecureTouchPinRequestData(final SecureTouchPinRequestData secureTouchPinRequestData) {
      this.secureTouchPinRequestData = secureTouchPinRequestData;
    }

    public SecureTouchPinRequestData getSecureTouchPinRequestData() {
      // Throws if no hardware PIN request has been stored since the last reset.
      return Preconditions.nonNull(secureTouchPinRequestData, "secureTouchPinRequestData");
    }
  }

  public interface Listener {
    void onNameReceived(String name);

    void onFailure();

    void onTerminated(CrPaymentStandardMessage crPaymentStandardMessage);
  }

  private class NameListener implements EmvListener, PaymentCompletionListener,
          PinRequestListener {

    @Override
    public void onCardError() {
      handleOnCardError();
    }

    @Override
    public void onCardRemovedDuringPayment() {
      handleOnCardRemovedDuringPayment();
    }

    @Override
    public void onUseChipCardDuringFallback() {
      // Fallback, signature and fallback-swipe-success callbacks throw, while the remaining
      // unexpected events below only log.
      throw new RuntimeException("onUseChipCardDuringFallback should not be called here.");
    }

    @Override
    public void onSwipeForFallback(CardTender.Card.ChipCardFallbackIndicator chipCardFallbackIndicator) {
      throw new RuntimeException("onSwipeForFallback should not be called here.");
    }

    @Override
    public void onListApplications(EmvApplication[] emvApplications) {
      handleOnListApplications(emvApplications);
    }

    @Override
    public void onCardholderNameReceived(CardInfo cardInfo) {
      handleOnCardholderNameReceived(cardInfo);
    }

    @Override
    public void onSigRequested() {
      throw new RuntimeException("onSigRequested should not be called here.");
    }

    @Override
    public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes, List<String> languagePrefs, String applicationId) {
      //No-op
    }

    @Override
    public void sendAuthorization(byte[] encryptedCardData, boolean cardPresenceRequired, CardInfo cardInfo) {
      // The card-presence flag is stored on the active reader first, and
      // handleOnCardRemovedDuringPayment later reads it to decide whether a removal fails the
      // fetch.
      activeCardReader.getActiveCardReader().getCardReaderInfo().setCardPresenceRequired(cardPresenceRequired);
      handleSendAuthorization(encryptedCardData);
    }

    @Override
    public void onMagFallbackSwipeSuccess(CardTender.Card.ChipCardFallbackIndicator fallbackType, SwipeEvents.SuccessfulSwipe swipe) {
      throw new RuntimeException("onMagSwipeFallbackSuccess should not be called here.");
    }

    @Override
    public void onMagFallbackSwipeFailed(SwipeEvents.FailedSwipe failedSwipe) {
      Timber.tag("CardholderNameProcessor").d("onMagFallbackSwipeFailed in CardholdernameProcessor");
    }

    @Override
    public void onAudioVisualRequest(CrAudioVisualId crAudioVisualId) {
      Timber.tag("CardholderNameProcessor").d("onAudioVisualRequest in CardholdernameProcessor");
    }

    @Override
    public void onPostAuthEvent() {
      Timber.tag("CardholderNameProcessor").d("onPostAuthEvent in CardholdernameProcessor");
    }

    @Override
    public void onPaymentApproved(CardReaderInfo cardReaderInfo, byte[] encryptedCardData,
                                  CrPaymentStandardMessage paymentStandardMessage, boolean approvedOffline, PaymentTimings timings) {
      // An offline approval is handled like an authorization request: the encrypted data is stored
      // and the result becomes DIP_SUCCESS. Without approvedOffline this callback throws.
      if (approvedOffline) {
        handleSendAuthorization(encryptedCardData);
      } else {
          throw new IllegalStateException("How can you get payment approval before auth?");
      }
    }

    @Override
    public void onPaymentReversed(CardReaderInfo cardReaderInfo, byte[] encryptedCardData, CrPaymentStandardMessage paymentStandardMessage, PaymentTimings timings) {
      throw new IllegalStateException("How can you get payment approval before auth?");
    }

    @Override
    public void onPaymentDeclined(CardReaderInfo cardReaderInfo, byte[] encryptedCardData, CrPaymentStandardMessage paymentStandardMessage, PaymentTimings timings) {
      handleOnPaymentDeclined();
    }

    @Override
    public void onPaymentTerminated(CardReaderInfo cardReaderInfo, CrPaymentStandardMessage paymentStandardMessage, PaymentTimings timings) {
      handleOnPaymentTerminated(cardReaderInfo, paymentStandardMessage);
    }

    @Override
    public void onPaymentTerminatedDueToSwipe(CardReaderInfo cardReaderInfo, SwipeEvents.SuccessfulSwipe swipe) {
      Timber.tag("CardholderNameProcessor").d("Payment terminated due to swipe");
    }

    @Override
    public void onHardwarePinRequested(CardReaderInfo cardReaderInfo, SecureTouchPinRequestData secureTouchPinRequestData) {
      handleHardwarePinRequested(secureTouchPinRequestData);
    }

    @Override
    public void onSoftwarePinRequested(CardReaderInfo cardReaderInfo, PinRequestData pinRequestData) {
      handleSoftwarePinRequested(pinRequestData);
    }
  }

  @Inject
  public CardholderNameProcessor(CardReaderListeners cardReaderListeners,
                                 TenderInEdit tenderInEdit, ActiveCardReader activeCardReader,
                                 Transaction transaction,
                                 NameFetchInfo nameFetchInfo,
                                 DippedCardTracker dippedCardTracker,
                                 SmartPaymentFlowStarter smartPaymentFlowStarter,
                                 ReaderEventLogger readerEventLogger) {
    this.cardReaderListeners = cardReaderListeners;
    this.tenderInEdit = tenderInEdit;
    this.activeCardReader = activeCardReader;
    this.transaction = transaction;
    this.nameFetchInfo = nameFetchInfo;
    this.dippedCardTracker = dippedCardTracker;
    this.smartPaymentFlowStarter = smartPaymentFlowStarter;
    this.readerEventLogger = readerEventLogger;
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // Registration happens once per scope entry. Until this runs, reader events do not reach this
    // processor.
    cardReaderListeners.setEmvListener(emvListener);
    cardReaderListeners.setPaymentCompletionListener(emvListener);
    cardReaderListeners.setPinRequestListener(emvListener);
  }

  @Override
  public void onExitScope() {
    // A slot is unset only if it still holds this listener, so another component that has
    // registered its own listener since then keeps it.
    if (cardReaderListeners.getEmvListener() == emvListener)
      cardReaderListeners.unsetEmvListener();

    if (cardReaderListeners.getPaymentCompletionListener() == emvListener)
      cardReaderListeners.unsetPaymentCompletionListener();

    if (cardReaderListeners.getPinRequestListener() == emvListener)
      cardReaderListeners.unsetPinRequestListener();
    // The outside listener is cleared last, after all reader slots no longer point here.
    setListener(null);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  protected void handleOnCardError() {
    // Failure is logged, CARD_ERROR recorded and the listener told before resetTransaction cancels
    // any reader payment still in progress.
    logFailedCardholderFetch();
    nameFetchInfo.setResult(Result.CARD_ERROR);
    this.listener.onFailure();
    resetTransaction();
  }

  protected void handleOnCardRemovedDuringPayment() {
    // A removal is ignored unless sendAuthorization has marked card presence as required.
    // resetTransaction runs before the reader is unset because it reads the active reader.
    if (!activeCardReader.getActiveCardReader().getCardReaderInfo().isCardPresenceRequired()) {
      return;
    }
    logFailedCardholderFetch();
    nameFetchInfo.setResult(Result.CARD_ERROR);
    this.listener.onFailure();
    resetTransaction();
    activeCardReader.unsetActiveCardReader(activeCardReader.getActiveCardReaderId());
  }

  protected void handleOnListApplications(EmvApplication[] emvApplications) {
    // An application list means no name arrived directly. It is recorded as DIP_APPLICATION
    // through setApplications and reported as a failure, leaving the stored list for the caller.
    logFailedCardholderFetch();
    nameFetchInfo.setApplications(emvApplications);
    this.listener.onFailure();
  }

  protected void handleSoftwarePinRequested(PinRequestData pinRequestData) {
    logFailedCardholderFetch();
    // The result and PIN details are stored before onFailure, so the listener can read both from
    // NameFetchInfo when it is called.
    nameFetchInfo.setResult(Result.PIN_REQUESTED);
    nameFetchInfo.setPinRequestInfo(pinRequestData);
    this.listener.onFailure();
  }

  protected void handleHardwarePinRequested(SecureTouchPinRequestData secureTouchPinRequestData) {
    logFailedCardholderFetch();
    nameFetchInfo.setResult(Result.HARDWARE_PIN_REQUESTED);
    nameFetchInfo.setSecureTouchPinRequestData(secureTouchPinRequestData);
    this.listener.onFailure();
  }

  protected void handleOnCardholderNameReceived(CardInfo cardInfo) {
    // The name is accepted only after the read has reached DIP_FETCHING or DIP_SUCCESS. For
    // example, if a card error has already set CARD_ERROR, a late name callback is dropped, and a
    // failure is logged only when a reader is still active.
    if (nameFetchInfo.getResult().equals(Result.DIP_FETCHING) || nameFetchInfo.getResult().equals(Result.DIP_SUCCESS)) {
      this.listener.onNameReceived(cardInfo.getName());

      Preconditions.checkState(activeCardReader.hasActiveCardReader(),
              "CardholderNameProcessor::handleOnCardholderNameReceived no active card reader");

      CardReaderInfo cardReaderInfo = activeCardReader.getActiveCardReader().getCardReaderInfo();

      readerEventLogger.logPaymentEvent(cardReaderInfo,
              ReaderEventName.CARDHOLDER_NAME_SUCCESS,
              PaymentTimings.EMPTY,
              transaction.getTenderIdPair());

      // The same name given to the listener is also written on the smart card tender for the
      // payment.
      tenderInEdit.requireSmartCardTender().setCardholderName(cardInfo.getName());
    } else {
      if (activeCardReader.hasActiveCardReader()) {
        logFailedCardholderFetch();
      }
    }
  }

  protected void handleSendAuthorization(byte[] encryptedCardData) {
    // Reached from sendAuthorization and from offline approval. The listener is not called here;
    // the encrypted data is stored on the tender as EMV entry.
    nameFetchInfo.setResult(Result.DIP_SUCCESS);
    tenderInEdit.requireSmartCardTender().setSmartCardAuthRequestData(CardTender.Card.EntryMethod.EMV, encryptedCardData);
  }

  protected void handleOnPaymentDeclined() {
      // Unlike a card error, a decline does not call resetTransaction, so the reader payment is
      // not cancelled from here.
      logFailedCardholderFetch();
      nameFetchInfo.setResult(Result.CARD_ERROR);
      this.listener.onFailure();
  }

  protected void handleOnPaymentTerminated(CardReaderInfo cardReaderInfo, CrPaymentStandardMessage paymentStandardMessage) {
      // This log uses the reader info passed with the callback, so it does not need an active
      // reader. The payment or tender is dropped without any condition.
      logFailedCardholderFetch(cardReaderInfo);
      transaction.dropPaymentOrTender(false,
              CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
              "CardholderNameProcessor#handleOnPaymentTerminated");
    if (activeCardReader.hasActiveCardReader()) {
      activeCardReader.unsetActiveCardReader(activeCardReader.getActiveCardReaderId());
    }

      // The dipped-card tracker is told the EMV transaction ended for the reader id from the
      // callback, not for the active reader.
      this.dippedCardTracker.onEmvTransactionCompleted(cardReaderInfo.getCardReaderId());

      // Only notify the listener when a name fetch was in progress.
      if (nameFetchInfo.getResult() != Result.NONE) {
          // reset() runs before onTerminated, so the listener sees cleared state, and a repeated
          // termination callback finds NONE and does not notify again.
          nameFetchInfo.reset();
          this.listener.onTerminated(paymentStandardMessage);
      }

  }

  @Override
  public void onNfcAuthorizationRequestReceived(NfcAuthData nfcAuthData) {
    // Throws, with the returned result in the message, unless a contactless single tender can
    // start in the buyer flow.
    SmartPaymentFlowStarter.TransitionResult result = smartPaymentFlowStarter.
            checkCanStartContactlessSingleTenderInBuyerFlow();
    if (result != SmartPaymentFlowStarter.TransitionResult.SUCCESS) {
      throw new IllegalStateException("Can't start contactless single tender. Result = " + result);
    }
    smartPaymentFlowStarter.setContactlessSingleTenderAuthDataOnTransaction(nfcAuthData.authorizationData, nfcAuthData.cardInfo);

    // No name comes from this path. onFailure is called with NFC_SUCCESS recorded, so the caller
    // tells this apart by reading the result.
    nameFetchInfo.setResult(Result.NFC_SUCCESS);
    this.listener.onFailure();
  }

  /**
   * These three getters return the same NameListener that onEnterScope registers.
   */
  public EmvListener getEmvListener() {
    return this.emvListener;
  }

  public PinRequestListener getPinRequestListener() {
    return this.emvListener;
  }

  public PaymentCompletionListener getPaymentCompletionListener() {
    return this.emvListener;
  }

  /**
   * Both overrider hooks do nothing; listener registration is handled only by onEnterScope and
   * onExitScope.
   */
  @Override
  public void setPaymentCompletionListener() {

  }

  @Override
  public void unsetPaymentCompletionListener() {

  }

  /* Private methods */

  private void logFailedCardholderFetch() {
    // Throws when no reader is active. handleOnPaymentTerminated avoids this by passing its own
    // reader info to the overload.
    if (!activeCardReader.hasActiveCardReader()) {
      throw new IllegalStateException("No active card reader");
    }
    logFailedCardholderFetch(activeCardReader.getActiveCardReader().getCardReaderInfo());
  }

  private void logFailedCardholderFetch(CardReaderInfo cardReaderInfo) {
    readerEventLogger.logPaymentEvent(cardReaderInfo,
            ReaderEventName.CARDHOLDER_NAME_FAIL,
            PaymentTimings.EMPTY,
            transaction.getTenderIdPair());
  }

  private void resetTransaction() {
    CardReader cardReader = activeCardReader.getActiveCardReader();
    // Cancelling the reader payment and dropping the tender happen only while the reader reports a
    // payment in progress; otherwise nothing changes.
    if (cardReader.getCardReaderInfo().isInPayment()) {
      cardReader.cancelPayment();
      transaction.dropPaymentOrTender(false,
              CancelBillRequest.CancelBillType.CANCEL_BILL_READER_INITIATED,
              "CardholderNameProcessor#resetTransaction");
    }
  }
}
