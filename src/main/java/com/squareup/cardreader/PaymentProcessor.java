/*
 * Connects payment callers to the card reader in both directions. Outbound methods forward
 * commands to a CardReaderDispatch, fetched from its Provider on every call. The inner
 * InternalListenerReader takes the reader's callbacks and routes each one to the matching listener
 * held by RealCardReaderListeners, or publishes it as an event. The in-payment flag on
 * CardReaderInfo is the shared state: start methods set it and refuse to start twice, while
 * cancel, completion, timeout and some swipe callbacks clear it. Approved, declined and terminated
 * completions also resume firmware updates; a reversed completion does not.
 */
package com.squareup.cardreader;

import static com.squareup.cardreader.UnsetCardReaderListeners.UNSET_LISTENER;

import com.squareup.cardreader.CardReaderDispatch.CompletedPaymentListener;
import com.squareup.cardreader.CardReaderDispatch.NfcPaymentListener;
import com.squareup.cardreader.CardReaderDispatch.PaymentListener;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult;
import com.squareup.cardreader.lcr.CrPaymentNdefResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentVasProtocol;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.dipper.events.AppleVasEvent;
import com.squareup.dipper.events.BleDevice;
import com.squareup.dipper.events.DipperEvent.PaymentApproved;
import com.squareup.dipper.events.ReadNdefEvent;
import com.squareup.dipper.events.TmnEvent.OnTmnAudioRequestEvent;
import com.squareup.dipper.events.TmnEvent.OnTmnAuthRequest;
import com.squareup.dipper.events.TmnEvent.OnTmnCompletionEvent;
import com.squareup.dipper.events.TmnEvent.OnTmnDataToTmnEvent;
import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent;
import com.squareup.dipper.events.TmnEvent.OnTmnWriteNotify;
import com.squareup.dipper.events.WriteNdefEvent;
import com.squareup.protos.client.bills.CardTender.Card.ChipCardFallbackIndicator;
import com.squareup.securetouch.SecureTouchApplicationEvent;
import com.squareup.securetouch.SecureTouchFeatureEvent;
import com.squareup.securetouch.SecureTouchPinRequestData;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;

import java.util.List;

import javax.inject.Provider;

public class PaymentProcessor {
  private final RealCardReaderListeners cardReaderListeners;
  /**
   * Built once in the constructor and exposed both as this public field and through
   * getInternalListener, so both give the same instance.
   */
  public final InternalListenerReader internalListener;
  /**
   * get() is called for each outbound command instead of once at construction, so the dispatch is
   * looked up when the command is sent.
   */
  private final Provider<CardReaderDispatch> cardReaderDispatch;
  private final CardReaderInfo cardReaderInfo;
  /**
   * Read only in onMagSwipeFailed, where it decides whether a failed swipe is logged and dropped
   * instead of reported.
   */
  private final MagSwipeFailureFilter magSwipeFailureFilter;
  /**
   * resumeUpdates is called after approved, declined and terminated completions, always as the
   * last step of that callback.
   */
  private final ResumesUpdates firmwareUpdater;

  public PaymentProcessor(RealCardReaderListeners cardReaderListeners,
      Provider<CardReaderDispatch> cardReaderDispatch,
      CardReaderInfo cardReaderInfo, MagSwipeFailureFilter magSwipeFailureFilter,
      ResumesUpdates firmwareUpdater) {
    this.cardReaderListeners = cardReaderListeners;
    this.cardReaderDispatch = cardReaderDispatch;
    this.cardReaderInfo = cardReaderInfo;
    this.magSwipeFailureFilter = magSwipeFailureFilter;
    internalListener = new InternalListenerReader();
    this.firmwareUpdater = firmwareUpdater;
  }

  /**
   * Clears only the local in-payment flag; unlike cancelPayment, it sends nothing to the reader.
   */
  public void reset() {
    cardReaderInfo.setNotInPayment();
  }

  /**
   * Same path as startStoreAndForwardPayment except that the last argument to the EMV factory is
   * false here and true there.
   */
  public void startPayment(long amountAuthorized, long currentTimeMillis) {
    startPaymentInteraction(
        EmvPaymentInteraction.Companion.startPayment(currentTimeMillis, amountAuthorized, false));
  }

  /**
   * Goes straight to the dispatch without checking or setting the in-payment flag.
   */
  public void getCardInfo(long currentTimeMillis) {
    cardReaderDispatch.get().getCardInfo(currentTimeMillis);
  }

  public void startStoreAndForwardPayment(long amountAuthorized, long currentTimeMillis) {
    startPaymentInteraction(
        EmvPaymentInteraction.Companion.startPayment(currentTimeMillis, amountAuthorized, true));
  }

  /**
   * The factory order differs from the other starts: VAS data, terminal request data, time, then
   * amount.
   */
  public void startVasPayment(byte[] vasData,
      String requestDataForTerminal,
      long amountAuthorized, long currentTimeMillis) {
    startPaymentInteraction(
        new VasPaymentInteraction(vasData, requestDataForTerminal, currentTimeMillis,
            amountAuthorized));
  }

  public void startRefund(long amountAuthorized, long currentTimeMillis) {
    startPaymentInteraction(
        EmvPaymentInteraction.Companion.startRefund(currentTimeMillis, amountAuthorized));
  }

  /**
   * The TMN starts take no timestamp, but they still go through startPaymentInteraction, so the
   * usual in-payment check applies with the given amount.
   */
  public void startTmnPayment(CrsTmnBrandId brandId,
      String tmnTransactionId, long amount) {
    startPaymentInteraction(TmnPaymentInteraction.Companion.startPayment(brandId, tmnTransactionId, amount));
  }

  public void startTmnRefund(CrsTmnBrandId brandId,
      String tmnTransactionId, long amount) {
    startPaymentInteraction(TmnPaymentInteraction.Companion.startRefund(brandId, tmnTransactionId, amount));
  }

  public void startTmnCheckBalance(CrsTmnBrandId brandId,
      String tmnTransactionId, long amount) {
    startPaymentInteraction(TmnPaymentInteraction.Companion
        .startCheckBalance(brandId, tmnTransactionId, amount));
  }

  public void startTmnTestPayment(CrsTmnBrandId brandId,
      String tmnTransactionId, long amount) {
    startPaymentInteraction(TmnPaymentInteraction.Companion
        .startOnlineTest(brandId, tmnTransactionId, amount));
  }

  /**
   * This and the next two TMN commands skip the in-payment flag and forward their arguments
   * directly.
   */
  public void sendTmnBytesToReader(byte[] tmnBytes) {
    cardReaderDispatch.get().sendTmnDataToReader(tmnBytes);
  }

  public void ackTmnWriteNotify() {
    cardReaderDispatch.get().ackTmnWriteNotify();
  }

  public void cancelTmnRequest() {
    cardReaderDispatch.get().cancelTmnRequest();
  }

  /**
   * Unlike startPaymentInteraction, this throws whenever a payment is active, even on readers that
   * support taps. It then records an authorized amount of 0 before dispatching, because there is
   * no amount to record.
   */
  public void startTmnMiryo(byte[] miryoData, String transactionId) {
    if (cardReaderInfo.isInPayment()) {
      throw new IllegalStateException("Cannot start payment on reader: Already in one.");
    }

    cardReaderInfo.setIsInPayment(0);
    cardReaderDispatch.get().startTmnMiryo(miryoData, transactionId);
  }

  /**
   * Same guard and zero amount as startTmnMiryo. The flag stays set until a VAS response arrives
   * with finished set to true.
   */
  public void startVasOnly(byte[] vasData) {
    if (cardReaderInfo.isInPayment()) {
      throw new IllegalStateException("Cannot start payment on reader: Already in one.");
    }

    cardReaderInfo.setIsInPayment(0);
    cardReaderDispatch.get().startVasOnly(vasData);
  }

  /**
   * Guarded like the other non-amount starts. onReadNdefComplete clears the flag whatever the
   * result.
   */
  public void startReadNdef(NdefApplicationType ndefApplicationType, byte[] requestData) {
    if (cardReaderInfo.isInPayment()) {
      throw new IllegalStateException("Cannot start payment on reader: Already in one.");
    }

    cardReaderInfo.setIsInPayment(0);
    cardReaderDispatch.get().startReadNdef(ndefApplicationType, requestData);
  }

  /**
   * Guarded like the other non-amount starts. onWriteNdefComplete clears the flag whatever the
   * result.
   */
  public void startWriteNdef(NdefCard ndefCard, boolean override) {
    if (cardReaderInfo.isInPayment()) {
      throw new IllegalStateException("Cannot start payment on reader: Already in one.");
    }

    cardReaderInfo.setIsInPayment(0);
    cardReaderDispatch.get().startWriteNdef(ndefCard, override);
  }

  public void sendPowerupHint(int degradedModePowerupTimeoutInSeconds) {
    cardReaderDispatch.get().sendReaderPowerupHint(degradedModePowerupTimeoutInSeconds);
  }

  /**
   * Does nothing when no payment is active, so a repeated cancel sends the reader only one cancel.
   * The flag is cleared before the dispatch call.
   */
  public void cancelPayment() {
    if (!cardReaderInfo.isInPayment()) {
      return;
    }
    cardReaderInfo.setNotInPayment();
    cardReaderDispatch.get().cancelPayment();
  }

  public void selectApplication(EmvApplication application) {
    cardReaderDispatch.get().selectApplication(application);
  }

  public void selectAccountType(CrPaymentAccountType accountType) {
    cardReaderDispatch.get().selectAccountType(accountType);
  }

  public void enableSwipePassthrough(boolean enable) {
    cardReaderDispatch.get().enableSwipePassthrough(enable);
  }

  public void onPinPadReset() {
    cardReaderDispatch.get().onPinPadReset();
  }

  public void onPinDigitEntered(int numberEntered) {
    cardReaderDispatch.get().onPinDigitEntered(numberEntered);
  }

  public void submitPinBlock() {
    cardReaderDispatch.get().submitPinBlock();
  }

  public void onPinBypass() {
    cardReaderDispatch.get().onPinBypass();
  }

  public void onSecureTouchApplicationEvent(
      SecureTouchApplicationEvent secureTouchApplicationEvent) {
    cardReaderDispatch.get().onSecureTouchApplicationEvent(secureTouchApplicationEvent);
  }

  public void processARPC(byte[] arpcBytes) {
    cardReaderDispatch.get().processARPC(arpcBytes);
  }

  InternalListenerReader getInternalListener() {
    return internalListener;
  }

  /**
   * Checks identity against the UNSET_LISTENER placeholder. The result decides whether some
   * callbacks go to the EMV listener or to the mag-swipe or NFC listener.
   */
  private boolean hasEmvListener() {
    return emvListener() != UNSET_LISTENER;
  }

  /**
   * These getters read from cardReaderListeners on every call, so each callback uses whichever
   * listener is registered at that moment.
   */
  private EmvListener emvListener() {
    return cardReaderListeners.getEmvListener();
  }

  private NfcListener nfcListener() {
    return cardReaderListeners.getNfcListener();
  }

  private PaymentCompletionListener paymentCompletionListener() {
    return cardReaderListeners.getPaymentCompletionListener();
  }

  private MagSwipeListener magSwipeListener() {
    return cardReaderListeners.getMagSwipeListener();
  }

  private PinRequestListener pinRequestListener() {
    return cardReaderListeners.getPinRequestListener();
  }

  private AppleVasListener appleVasListener() {
    return cardReaderListeners.getAppleVasListener();
  }

  private NdefListener ndefListener() {
    return cardReaderListeners.getNdefListener();
  }

  /**
   * If a payment is active and the reader supports taps, only the authorized amount is replaced
   * and nothing goes to the reader. For example, with 500 in progress, a new start for 700 records
   * 700 and returns. A reader without tap support throws instead. When idle, the flag is set
   * before the dispatch call.
   */
  private void startPaymentInteraction(PaymentInteraction pi) {
    if (cardReaderInfo.isInPayment()) {
      if (cardReaderInfo.supportsTaps()) {
        cardReaderInfo.setIsInPayment(pi.getAmountAuthorized());
        return;
      }

      throw new IllegalStateException("Cannot start payment on reader: Already in one.");
    }
    cardReaderInfo.setIsInPayment(pi.getAmountAuthorized());
    cardReaderDispatch.get().startPaymentInteraction(pi);
  }

  /**
   * Receives reader callbacks for contact, contactless and completed payments. Each method clears
   * the in-payment flag where needed, then forwards to one listener or publishes an event.
   */
  public class InternalListenerReader
      implements PaymentListener, NfcPaymentListener, CompletedPaymentListener {
    @Override
    public void onCardError() {
      emvListener().onCardError();
    }

    @Override
    public void onCardRemovedDuringPayment() {
      emvListener().onCardRemovedDuringPayment();
    }

    /**
     * During a payment that has an EMV listener, the request counts as a fallback prompt.
     * Otherwise it goes to the mag-swipe listener with the reader info.
     */
    @Override
    public void onUseChipCard() {
      if (cardReaderInfo.isInPayment() && hasEmvListener()) {
        emvListener().onUseChipCardDuringFallback();
      } else {
        magSwipeListener().onUseChipCard(cardReaderInfo);
      }
    }

    @Override
    public void onSwipeForFallback(ChipCardFallbackIndicator type) {
      emvListener().onSwipeForFallback(type);
    }

    @Override
    public void onListApplications(EmvApplication[] appNames) {
      emvListener().onListApplications(appNames);
    }

    @Override
    public void onAccountSelectionRequired(List<CrPaymentAccountType> accountTypes,
        List<String> prompts, String currencyCode) {

      emvListener().onAccountSelectionRequired(accountTypes, prompts, currencyCode);
    }

    @Override
    public void onSigRequested() {
      emvListener().onSigRequested();
    }

    /**
     * Both PIN callbacks pass the shared cardReaderInfo along, so the listener knows which reader
     * asked.
     */
    @Override
    public void onHardwarePinRequested(SecureTouchPinRequestData pinRequestData) {
      pinRequestListener().onHardwarePinRequested(cardReaderInfo, pinRequestData);
    }

    @Override
    public void onSoftwarePinRequested(PinRequestData pinRequestData) {
      pinRequestListener().onSoftwarePinRequested(cardReaderInfo, pinRequestData);
    }

    /**
     * The secure-touch callbacks are published through cardReaderListeners instead of calling a
     * single listener.
     */
    @Override
    public void onSecureTouchPinPadEvent(SecureTouchFeatureEvent pinPadEvent) {
      cardReaderListeners.publishSecureTouchEvent(pinPadEvent);
    }

    @Override
    public void onSecureTouchEnabled() {
      cardReaderListeners.publishSecureTouchEnabled();
    }

    @Override
    public void onSecureTouchDisabled() {
      cardReaderListeners.publishSecureTouchDisabled();
    }

    /**
     * Each TMN callback wraps its arguments in a matching TmnEvent and publishes it. The display
     * and auth events also carry cardReaderInfo.
     */
    @Override
    public void onTmnDataToTmn(String transactionId, byte[] tmnMessage) {
      cardReaderListeners.publishTmnEvent(new OnTmnDataToTmnEvent(transactionId, tmnMessage));
    }

    @Override
    public void onTmnTransactionComplete(TmnTransactionResult tmnTransactionResult,
        PaymentTimings paymentTimings) {
      cardReaderListeners.publishTmnEvent(
          new OnTmnCompletionEvent(tmnTransactionResult, paymentTimings));
    }

    @Override
    public void onTmnWriteNotify(int option2, int offset, byte[] tmnMessage) {
      cardReaderListeners.publishTmnEvent(new OnTmnWriteNotify(option2, offset, tmnMessage));
    }

    @Override
    public void onDisplayRequest(CrsTmnMessage tmnMessage, String amount, String currencyCode) {
      cardReaderListeners.publishTmnEvent(
          new OnTmnDisplayRequestEvent(cardReaderInfo, tmnMessage, amount, currencyCode));
    }

    @Override
    public void onAudioRequest(CrsTmnAudio tmnAudio) {
      cardReaderListeners.publishTmnEvent(new OnTmnAudioRequestEvent(tmnAudio));
    }

    /**
     * The EMV listener is used whenever one is set, and the NFC listener only when none is set.
     */
    @Override
    public void onAudioVisualRequest(CrAudioVisualId audioVisualId) {
      if (hasEmvListener()) {
        emvListener().onAudioVisualRequest(audioVisualId);
      } else {
        nfcListener().onAudioVisualRequest(audioVisualId);
      }
    }

    @Override
    public void onVasResponse(byte[] merchantLoyaltyId,
        byte[] buyerLoyaltyData,
        CrPaymentVasProtocol protocol,
        CrPaymentLoyaltyResult crStatus, boolean finished) {

      // Only the final VAS response clears the flag; responses with finished set to false keep the
      // payment active.
      if (finished) cardReaderInfo.setNotInPayment();

      appleVasListener().onAppleVasResponse(AppleVasEvent.Companion
          .makeEvent(merchantLoyaltyId, buyerLoyaltyData, protocol, crStatus, finished));
    }

    /**
     * Clears the flag before notifying, so the listener may start another operation without
     * hitting the already-in-payment check.
     */
    @Override
    public void onReadNdefComplete(NdefCard ndefCard, CrPaymentNdefResult result) {
      cardReaderInfo.setNotInPayment();
      ndefListener().onReadNdefComplete(ReadNdefEvent.Companion.makeEvent(ndefCard, result));
    }

    @Override
    public void onWriteNdefComplete(CrPaymentNdefResult result) {
      cardReaderInfo.setNotInPayment();
      ndefListener().onWriteNdefComplete(WriteNdefEvent.Companion.makeEvent(result));
    }

    @Override
    public void sendAuthorization(
        byte[] encryptedData,
        boolean fallback,
        CardInfo cardInfo) {
      emvListener().sendAuthorization(encryptedData, fallback, cardInfo);
    }

    /**
     * Unlike sendAuthorization, this goes to the NFC listener and includes the reader info.
     */
    @Override
    public void sendContactlessAuthorization(byte[] encryptedData, CardInfo cardInfo) {
      nfcListener().onNfcAuthorizationRequestReceived(cardReaderInfo, encryptedData, cardInfo);
    }

    @Override
    public void sendTmnAuthorization(byte[] encryptedData) {
      cardReaderListeners.publishTmnEvent(
          new OnTmnAuthRequest(cardReaderInfo, encryptedData));
    }

    /**
     * Uses the readerInfo argument, not the field, both to clear the flag and to build the
     * BleDevice event. Order: clear flag, publish the approval event, notify the completion
     * listener, resume firmware updates.
     */
    @Override
    public void onSmartPaymentApproved(
        CardReaderInfo readerInfo,
        byte[] encryptedData,
        CrPaymentStandardMessage standardMessage,
        boolean offlineEnabled,
        PaymentTimings paymentTimings) {

      readerInfo.setNotInPayment();
      cardReaderListeners.publishDipperEvent(
          new PaymentApproved(
              new BleDevice(
                  readerInfo.getReaderName(), readerInfo.getAddress()), readerInfo
              .getCardReaderId().id));
      paymentCompletionListener().onPaymentApproved(readerInfo, encryptedData, standardMessage,
          offlineEnabled, paymentTimings);
      firmwareUpdater.resumeUpdates();
    }

    /**
     * Unlike the approved, declined and terminated paths, this publishes no approval event and
     * does not resume firmware updates.
     */
    @Override
    public void onSmartPaymentReversed(
        CardReaderInfo readerInfo,
        byte[] encryptedData,
        CrPaymentStandardMessage standardMessage,
        PaymentTimings paymentTimings) {

      readerInfo.setNotInPayment();
      paymentCompletionListener().onPaymentReversed(readerInfo, encryptedData, standardMessage,
          paymentTimings);
    }

    @Override
    public void onSmartPaymentDeclined(
        CardReaderInfo readerInfo,
        byte[] encryptedData,
        CrPaymentStandardMessage standardMessage,
        PaymentTimings paymentTimings) {

      readerInfo.setNotInPayment();
      paymentCompletionListener().onPaymentDeclined(readerInfo, encryptedData, standardMessage,
          paymentTimings);
      firmwareUpdater.resumeUpdates();
    }

    @Override
    public void onSmartPaymentTerminated(
        CardReaderInfo readerInfo,
        CrPaymentStandardMessage standardMessage,
        PaymentTimings paymentTimings) {

      readerInfo.setNotInPayment();
      paymentCompletionListener().onPaymentTerminated(readerInfo, standardMessage, paymentTimings);
      firmwareUpdater.resumeUpdates();
    }

    /**
     * When the filter matches, the failure is only logged as MAGSWIPE_FAILURE_IGNORED and no
     * listener is told. Otherwise the reported swipe is built from the reader's
     * failedSwipesDefaultToSwipeStraight setting.
     */
    @Override
    public void onMagSwipeFailed(FailedSwipe failedSwipe) {
      if (magSwipeFailureFilter.shouldFilter()) {
        cardReaderListeners.readerEventLogger.logEvent(cardReaderInfo,
            CardReaderEventName.MAGSWIPE_FAILURE_IGNORED);
        return;
      }

      FailedSwipe swipe = FailedSwipe.fromSwipeStraight(
          cardReaderInfo.failedSwipesDefaultToSwipeStraight());
      // The routing matches onUseChipCard: an active payment with an EMV listener turns the
      // failure into a fallback failure.
      if (cardReaderInfo.isInPayment() && hasEmvListener()) {
        emvListener().onMagFallbackSwipeFailed(swipe);
      } else {
        magSwipeListener().onMagSwipeFailed(cardReaderInfo, swipe);
      }
    }

    @Override
    public void onMagSwipePassthrough(SuccessfulSwipe successfulSwipe) {
      magSwipeListener().onMagSwipePassthrough(cardReaderInfo, successfulSwipe);
    }

    @Override
    public void onCardholderNameReceived(CardInfo cardInfo) {
      emvListener().onCardholderNameReceived(cardInfo);
    }

    /**
     * Clears the flag only if it is set. No listener is notified.
     */
    @Override
    public void onPaymentContinuingDueToSwipe() {
      if (cardReaderInfo.isInPayment()) {
        cardReaderInfo.setNotInPayment();
      }
    }

    /**
     * The flag is read before it is cleared, because the branch depends on the earlier state. For
     * example, a payment active on a reader that does not support swipes leads to
     * onPaymentTerminatedDueToSwipe. No active payment, or a reader that supports swipes, leads to
     * an ordinary swipe success.
     */
    @Override
    public void onMagSwipeSuccess(SuccessfulSwipe successfulSwipe) {
      boolean wasInPayment = cardReaderInfo.isInPayment();
      cardReaderInfo.setNotInPayment();

      if (wasInPayment && !cardReaderInfo.supportsSwipes()) {
        paymentCompletionListener().onPaymentTerminatedDueToSwipe(cardReaderInfo,
            successfulSwipe);
      } else {
        magSwipeListener().onMagSwipeSuccess(cardReaderInfo, successfulSwipe);
      }
    }

    /**
     * The fallback indicator and swipe are forwarded; the standard message is not passed on.
     */
    @Override
    public void onMagswipeFallbackSuccess(ChipCardFallbackIndicator chipCardFallbackIndicator,
        SuccessfulSwipe successfulSwipe, CrPaymentStandardMessage standardMessage) {
      cardReaderInfo.setNotInPayment();
      emvListener().onMagFallbackSwipeSuccess(chipCardFallbackIndicator, successfulSwipe);
    }

    /**
     * Notifies the NFC listener first, then sends the EMV listener a post-auth event.
     * onIssuerRequestedPresentCardAgain uses the same pair.
     */
    @Override
    public void onNfcInterfaceUnavailable() {
      nfcListener().onNfcInterfaceUnavailable(cardReaderInfo);
      emvListener().onPostAuthEvent();
    }

    @Override
    public void onNfcTryAnotherCard() {
      nfcListener().onNfcTryAnotherCard(cardReaderInfo);
    }

    @Override
    public void onNfcSeePaymentDeviceForInstructions() {
      nfcListener().onNfcActionRequired(cardReaderInfo);
    }

    @Override
    public void onNfcUnlockPaymentDevice() {
      nfcListener().onNfcUnlockDevice(cardReaderInfo);
    }

    @Override
    public void onNfcCollision() {
      nfcListener().onNfcCollisionDetected(cardReaderInfo);
    }

    @Override
    public void onNfcLimitExceededTryAnotherCard() {
      nfcListener().onNfcLimitExceededTryAnotherCard(cardReaderInfo);
    }

    @Override
    public void onNfcLimitExceededInsertCard() {
      nfcListener().onNfcLimitExceededInsertCard(cardReaderInfo);
    }

    @Override
    public void onRequestTapCard() {
      nfcListener().onRequestTapCard(cardReaderInfo);
    }

    @Override
    public void onIssuerRequestedPresentCardAgain() {
      nfcListener().onIssuerRequestedPresentCardAgain(cardReaderInfo);
      emvListener().onPostAuthEvent();
    }

    /**
     * Of the NFC notifications, only this timeout and onNfcPresentCardAgain clear the in-payment
     * flag; the others leave the payment active.
     */
    @Override
    public void onPaymentNfcTimedOut(PaymentTimings paymentTimings) {
      cardReaderInfo.setNotInPayment();
      nfcListener().onNfcTimedOut(cardReaderInfo, paymentTimings);
    }

    @Override
    public void onNfcPresentCardAgain() {
      cardReaderInfo.setNotInPayment();
      nfcListener().onNfcPresentCardAgain(cardReaderInfo);
    }

    /**
     * Routes to the same NFC listener method as onNfcSeePaymentDeviceForInstructions, so the
     * listener cannot tell the two callbacks apart.
     */
    @Override
    public void onNfcActionRequired() {
      nfcListener().onNfcActionRequired(cardReaderInfo);
    }
  }
}
