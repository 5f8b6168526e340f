/*
 * Connects a card reader's native payment module to the app. Commands such as starting, cancelling
 * or answering a payment go to PaymentFeatureNativeInterface along with a native payment handle,
 * and the reader's answers come back through the PaymentFeature callback methods.
 * initializePayment must run first, because it creates that handle and stores the listener the
 * callbacks use; resetEmvFeature frees the handle and allows a new initialization. Most callbacks
 * first pass their raw arguments to a delegate PaymentFeature, then turn raw integer codes into
 * enums, log an event on the main thread and call the matching PaymentFeatureListener method. A
 * start request that the native side rejects is only logged, not thrown.
 */
package com.squareup.cardreader;

import androidx.core.util.Preconditions;

import com.squareup.Card;
import com.squareup.Pan;
import com.squareup.cardreader.ReaderEventLogger.PaymentFeatureEvent;
import com.squareup.cardreader.lcr.CrAudioVisualId;
import com.squareup.cardreader.lcr.CrPaymentAccountType;
import com.squareup.cardreader.lcr.CrPaymentCardAction;
import com.squareup.cardreader.lcr.CrPaymentLoyaltyResult;
import com.squareup.cardreader.lcr.CrPaymentNdefApplicationType;
import com.squareup.cardreader.lcr.CrPaymentNdefResult;
import com.squareup.cardreader.lcr.CrPaymentPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentResult;
import com.squareup.cardreader.lcr.CrPaymentStandardMessage;
import com.squareup.cardreader.lcr.CrPaymentTransactionType;
import com.squareup.cardreader.lcr.CrPaymentVasProtocol;
import com.squareup.cardreader.lcr.CrsTmnAudio;
import com.squareup.cardreader.lcr.CrsTmnBrandId;
import com.squareup.cardreader.lcr.CrsTmnMessage;
import com.squareup.cardreader.lcr.CrsTmnRequestType;
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface;
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t;
import com.squareup.cardreader.lcr.TmnTransactionResult;
import com.squareup.protos.client.bills.CardTender.Card.ChipCardFallbackIndicator;
import com.squareup.squarewave.util.Base64;
import com.squareup.thread.executor.MainThread;
import com.squareup.tmn.TmnTimings;
import com.squareup.tmn.What;
import com.squareup.wavpool.swipe.SwipeEvents.FailedSwipe;
import com.squareup.wavpool.swipe.SwipeEvents.SuccessfulSwipe;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Provider;

import timber.log.Timber;

import static com.squareup.cardreader.PaymentFeatureV2Kt.asTime;
import static com.squareup.cardreader.lcr.CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS;
import static com.squareup.util.Preconditions.checkState;

/**
 * Its mutable state is the native handle, the listener and the currency code, and resetEmvFeature
 * clears all three together.
 */
public class PaymentFeatureLegacy implements PaymentFeature {

  /**
   * Callback for payment events
   */
  public interface PaymentFeatureListener {

    /**
     * Called from the native onListApplications with the same array; the chosen entry goes back
     * through selectApplication.
     */
    void onListApplications(EmvApplication[] applications);

    /**
     * The accounts keep the reader's order, and the languages are two-byte codes decoded by
     * languagePrefsFromBytes; the answer goes back through selectAccountType.
     */
    void onAccountSelectionRequired(List<CrPaymentAccountType> accounts, List<String> languages,
        String applicationName);

    /**
     * The arqc argument receives the response tags from onPaymentComplete, for both plain
     * approvals and approvals that need a signature.
     */
    void onICCApproved(CardReaderInfo info, byte[] arqc, CrPaymentStandardMessage stdMsg,
        boolean approvedOffLine, PaymentTimings paymentTimings);

    /**
     * Fired when the payment result is an ICC reverse; the tags are passed on unchanged.
     */
    void onICCReversed(CardReaderInfo info, byte[] iccResponseTags, CrPaymentStandardMessage stdMsg,
        PaymentTimings paymentTimings);

    /**
     * Fired when the payment result is an ICC decline; the tags are passed on unchanged.
     */
    void onICCDeclined(CardReaderInfo info, byte[] iccResponseTags, CrPaymentStandardMessage stdMsg,
        PaymentTimings paymentTimings);

    /** The reader asks for a fallback swipe. */
    void onSwipeForFallback(ChipCardFallbackIndicator chipCardFallbackIndicator);

    /**
     * The indicator is SCHEME or TECHNICAL, matching which magswipe fallback result the reader
     * reported.
     */
    void onMagswipeFallbackSuccess(ChipCardFallbackIndicator chipCardFallbackIndicator,
        SuccessfulSwipe successfulSwipe, CrPaymentStandardMessage stdMsg);

    /** Swipe passthrough. */
    void onMagSwipePassthrough(SuccessfulSwipe successfulSwipe);

    /**
     * Receives a swipe built by createSuccessfulSwipe from the reader's response tags, encoded as
     * Base64 track data.
     */
    void onMagswipeSuccess(SuccessfulSwipe successfulSwipe);

    /**
     * Raised for the swipe-again card action; the swipe-straight hint comes from cardReaderInfo.
     */
    void onMagswipeFailure(FailedSwipe failedSwipe);

    /**
     * The user has been prompted for a signature, this call hints to the UI that they should
     * be presented with a signature screen. It is called before onICCApproved.
     */
    void onSigRequested();

    /**
     * Passes on the EMV authorization bytes unchanged, and whether the card has to stay present
     * while authorization is pending.
     */
    void onSendAuthorization(byte[] arqc, boolean cardPresenceRequired, CardInfo cardInfo);

    /**
     * Forwarded directly from the native callback of the same name.
     */
    void onCardholderNameReceived(CardInfo cardInfo);

    /** TMN: data from the reader to be sent to TMN */
    void onTmnDataToTmn(String transactionId, byte[] bytes);

    /** TMN: the reader requests authorization */
    void onSendTmnAuthorization(byte[] message);

    /**
     * Forwarded after a TMN timing event is recorded; ackTmnWriteNotify is the matching reply to
     * the reader.
     */
    void onTmnWriteNotify(int readBalance, int writeBalance, byte[] bytes);

    /**
     * The timings are the raw array from the reader wrapped in PaymentTimings.
     */
    void onTmnTransactionComplete(TmnTransactionResult result, PaymentTimings paymentTimings);

    /**
     * The message code has already been turned into a CrsTmnMessage; amount and balance are the
     * reader's strings, unchanged.
     */
    void onDisplayRequest(CrsTmnMessage message, String amount, String balance);

    /**
     * The audio code has already been turned into a CrsTmnAudio.
     */
    void onAudioRequest(CrsTmnAudio audio);

    /** NFC: the reader requests contactless authorization */
    void onSendContactlessAuthorization(byte[] authorizationCode, CardInfo cardInfo);

    /** NFC Timed out */
    void onPaymentNfcTimedOut(PaymentTimings paymentTimings);

    /**
     * Raised for an insert card action whose standard message is insert card.
     */
    void onCardRemovedDuringPayment();

    /**
     * Raised for the insert-again card action.
     */
    void onCardError();

    /**
     * Not raised for the first presence check when no card is present.
     */
    void onCardPresenceChange(boolean cardPresent);

    /**
     * Raised for a terminated payment unless the card action is contactless try again, which goes
     * to onNfcTryAgain.
     */
    void onPaymentTerminated(CardReaderInfo info, CrPaymentStandardMessage stdMsg,
        PaymentTimings paymentTimings);

    /**
     * The raw code has already been turned into a CrAudioVisualId.
     */
    void onAudioVisualRequest(CrAudioVisualId audioVisualId);

    void onNfcUnlockPaymentDevice();

    void onNfcSeePaymentDeviceForInstructions();

    /**
     * Raised for the card action that asks to insert instead of using contactless.
     */
    void onNfcInterfaceUnavailable();

    /** More than one card was presented */
    void onNfcCollision();

    /**
     * Raised for the contactless card error action that asks for a different card.
     */
    void onNfcTryAnotherCard();

    /**
     * Raised by this class only from onPaymentComplete, for a terminated payment that carries the
     * contactless try-again action.
     */
    void onNfcTryAgain();

    /**
     * Both byte arrays are passed through unchanged; finished is forwarded as the reader reports
     * it.
     */
    void onVasResponse(byte[] merchantLoyaltyId, byte[] buyerLoyaltyData,
        CrPaymentVasProtocol vasProtocol, CrPaymentLoyaltyResult loyaltyResult, boolean finished);

    void onRequestTapCard();

    void onIssuerRequestedPresentCardAgain();

    void onNfcLimitExceededTryAnotherCard();

    void onNfcLimitExceededInsertCard();

    /**
     * The card is built from the raw application type, merchant id, card id and card type that the
     * reader reported.
     */
    void onReadNdefComplete(NdefCard ndefCard, CrPaymentNdefResult result);

    void onWriteNdefComplete(CrPaymentNdefResult result);

    /**
     * Raised for an insert card action whose standard message is use chip reader.
     */
    void onUseChipCard();
  }

  /**
   * Used only in initializePayment, to get the native session id the payment handle is created on.
   */
  private final Provider<CardReaderPointer> sessionProvider;
  private final CardReaderInfo cardReaderInfo;
  private final CardReaderListeners cardReaderListeners;
  private final PaymentFeatureNativeInterface paymentFeatureNative;
  private final MainThread mainThread;
  private final TmnTimings tmnTimings;

  /**
   * Sent to the reader by the store-and-forward and VAS starts; the plain EMV start does not pass
   * it. Reset to 0 by resetEmvFeature.
   */
  private int currencyCode;
  /**
   * Null means not initialized: initializePayment refuses to run unless it is null, and
   * resetEmvFeature sets it back to null once the handle is freed.
   */
  private SWIGTYPE_p_cr_payment_t featurePointer;
  /**
   * Set in initializePayment and cleared by resetEmvFeature; the callbacks call it without a null
   * check, so they assume the payment is initialized.
   */
  private PaymentFeatureListener apiListener;
  /**
   * Most native callbacks hand their raw, untranslated arguments to this first, before any
   * translation or listener call.
   */
  private final PaymentFeature delegate;

  public PaymentFeatureLegacy(
      Provider<CardReaderPointer> sessionProvider,
      CardReaderInfo cardReaderInfo,
      CardReaderListeners cardReaderListeners,
      PaymentFeatureNativeInterface paymentFeatureNative,
      MainThread mainThread,
      TmnTimings tmnTimings,
      PaymentFeature delegate) {
    this.sessionProvider = sessionProvider;
    this.cardReaderInfo = cardReaderInfo;
    this.cardReaderListeners = cardReaderListeners;
    this.paymentFeatureNative = paymentFeatureNative;
    this.mainThread = mainThread;
    this.tmnTimings = tmnTimings;
    this.delegate = delegate;
  }

  /**
   * Registers this object as the native callback target and keeps the returned handle. A second
   * call without a resetEmvFeature in between throws IllegalStateException, and a null listener
   * throws IllegalArgumentException before any state changes.
   */
  public void initializePayment(
      PaymentFeatureListener apiListener,
      int mcc,
      int currencyCode) {
    if (featurePointer != null) {
      throw new IllegalStateException("PaymentFeature is already initialized!");
    }
    if (apiListener == null) {
      throw new IllegalArgumentException("apiListener cannot be null");
    }
    this.apiListener = apiListener;
    this.currencyCode = currencyCode;

    featurePointer =
        paymentFeatureNative.payment_initialize(sessionProvider.get().getId(), this, mcc,
            currencyCode);
  }

  /**
   * Chooses the start routine from the runtime type of the interaction. Throws
   * NullPointerException if not initialized. A null interaction fails every instanceof test and
   * then throws from getClass in the last branch, and other types throw IllegalArgumentException.
   */
  public void startPaymentInteraction(PaymentInteraction paymentInteraction) {
    Preconditions.checkNotNull(featurePointer);

    CrPaymentResult startPaymentResult;
    if (paymentInteraction instanceof TmnPaymentInteraction) {
      Timber.tag("PaymentFeatureLegacy").d("TMN: startPaymentInteraction");
      TmnPaymentInteraction tmnPaymentInteraction = (TmnPaymentInteraction) paymentInteraction;

      startPaymentResult = startTmnPaymentInteraction(
          tmnPaymentInteraction.getRequestType(),
          tmnPaymentInteraction.getTransactionId(),
          tmnPaymentInteraction.getBrandId(),
          tmnPaymentInteraction.getAmountAuthorized());
    } else if (paymentInteraction instanceof EmvPaymentInteraction) {
      EmvPaymentInteraction emvPaymentInteraction = (EmvPaymentInteraction) paymentInteraction;

      startPaymentResult = startEmvPaymentInteraction(
          emvPaymentInteraction.getTransactionType(),
          emvPaymentInteraction.getAmountAuthorized(),
          emvPaymentInteraction.getCurrentTimeMillis(),
          emvPaymentInteraction.isStoreAndForward());
    } else if (paymentInteraction instanceof VasPaymentInteraction) {
      VasPaymentInteraction vasPaymentInteraction = (VasPaymentInteraction) paymentInteraction;

      startPaymentResult = startVasPaymentInteraction(
          vasPaymentInteraction.getAmountAuthorized(),
          vasPaymentInteraction.getCurrentTimeMillis(),
          vasPaymentInteraction.getMerchantLoyaltyId(),
          vasPaymentInteraction.getPassUrl());
    } else {
      throw new IllegalArgumentException(
          "Unsupported class type: " + paymentInteraction.getClass());
    }

    // A failed start is only logged here, so callers learn of it only through later reader
    // callbacks or not at all.
    if (startPaymentResult != CR_PAYMENT_RESULT_SUCCESS) {
      Timber.tag("PaymentFeatureLegacy").d("PaymentFeature.startPayment failed with %s", startPaymentResult);
    }
  }

  /**
   * Records a TMN timing event before the native call and logs the request with its result. The
   * log event does not include the native result code.
   */
  private CrPaymentResult startTmnPaymentInteraction(
      CrsTmnRequestType requestType, String transactionId, CrsTmnBrandId brandId,
      long priceAuthorized) {
    tmnTimings.event(What.PAYMENT_FEATURE_TMN_START);

    CrPaymentResult result =
        paymentFeatureNative.payment_tmn_start_transaction(featurePointer, requestType, transactionId,
            brandId, priceAuthorized);

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.START_TMN_PAYMENT)
        .cardReaderInfo(cardReaderInfo)
        .requestType(requestType)
        .brandId(brandId)
        .transactionId(transactionId)
        .amountAuthorized(priceAuthorized)
        .build());

    return result;
  }

  /**
   * Splits the timestamp into date and time fields with asTime, asks the reader for card info, and
   * logs the native result. It does not check that the payment is initialized.
   */
  public void getCardInfo(long currentTimeMillis) {
    TransactionTime transactionTime = asTime(currentTimeMillis);

    CrPaymentResult result = paymentFeatureNative.payment_get_card_info(
        featurePointer,
        transactionTime.getYear(),
        transactionTime.getMonth(),
        transactionTime.getDay(),
        transactionTime.getHour(),
        transactionTime.getMinute(),
        transactionTime.getSecond());

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.GET_CARD_INFO)
        .cardReaderInfo(cardReaderInfo)
        .startPaymentResult(result)
        .build());
  }

  /**
   * Store-and-forward payments set the native flag first and use the v2 start, which also takes
   * the currency code; other payments use the plain start with the default account type. If
   * setting the flag fails, that result is returned at once and no START_PAYMENT event is logged.
   */
  private CrPaymentResult startEmvPaymentInteraction(CrPaymentTransactionType transactionType,
      long priceAuthorized, long currentTimeMillis, boolean isStoreAndForwardPayment) {
    CrPaymentResult result;
    TransactionTime transactionTime = asTime(currentTimeMillis);
    if (isStoreAndForwardPayment) {
      result = paymentFeatureNative.payment_set_payment_store_and_forward(featurePointer);
      if (result != CR_PAYMENT_RESULT_SUCCESS) {
        return result;
      }

      result =
          paymentFeatureNative.payment_start_payment_v2(featurePointer, priceAuthorized, currencyCode,
              transactionType.swigValue(),
              transactionTime.getYear(),
              transactionTime.getMonth(),
              transactionTime.getDay(),
              transactionTime.getHour(),
              transactionTime.getMinute(),
              transactionTime.getSecond());
    } else {
      result =
          paymentFeatureNative.payment_start_payment(featurePointer, priceAuthorized,
              CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT.swigValue(),
              transactionType.swigValue(),
              transactionTime.getYear(),
              transactionTime.getMonth(),
              transactionTime.getDay(),
              transactionTime.getHour(),
              transactionTime.getMinute(),
              transactionTime.getSecond());
    }

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.START_PAYMENT)
        .cardReaderInfo(cardReaderInfo)
        .transactionType(transactionType)
        .amountAuthorized(priceAuthorized)
        .startPaymentResult(result)
        .build());

    return result;
  }

  /**
   * Sets the merchant loyalty id, then the pass URL, then starts a purchase with the v2 start. The
   * first failing step's result is returned and later steps and the log event are skipped. The
   * date fields come from Calendar in the device's default time zone, not from asTime.
   */
  private CrPaymentResult startVasPaymentInteraction(long priceAuthorized,
      long currentTimeMillis, byte[] merchantLoyaltyId, String loyaltyPassUrl) {
    CrPaymentResult result;

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(currentTimeMillis);
    // The reader takes the year as an offset from 2000 and a one-based month,
    // while Calendar's months are zero-based.
    int tranYear = calendar.get(Calendar.YEAR) - 2000;
    int tranMonth = calendar.get(Calendar.MONTH) + 1;
    int tranDay = calendar.get(Calendar.DAY_OF_MONTH);
    int tranHour = calendar.get(Calendar.HOUR_OF_DAY);
    int tranMinute = calendar.get(Calendar.MINUTE);
    int tranSecond = calendar.get(Calendar.SECOND);

    result = paymentFeatureNative.payment_set_loyalty_vas_info(featurePointer, merchantLoyaltyId);
    if (result != CR_PAYMENT_RESULT_SUCCESS) {
      return result;
    }
    result = paymentFeatureNative.payment_set_loyalty_url_info(featurePointer, merchantLoyaltyId, loyaltyPassUrl);
    if (result != CR_PAYMENT_RESULT_SUCCESS) {
      return result;
    }

    result =
        paymentFeatureNative.payment_start_payment_v2(featurePointer, priceAuthorized, currencyCode,
            CrPaymentTransactionType.CR_PAYMENT_TRANSACTION_TYPE_PURCHASE.swigValue(),
            tranYear, tranMonth, tranDay, tranHour, tranMinute, tranSecond);

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.START_VAS_PAYMENT)
        .cardReaderInfo(cardReaderInfo)
        .merchantLoyaltyId(merchantLoyaltyId)
        .loyaltyPassUrl(loyaltyPassUrl)
        .amountAuthorized(priceAuthorized)
        .startPaymentResult(result)
        .build());
    return result;
  }

  /**
   * The cancel event is logged before the native cancel call, so it is logged even if the cancel
   * has no effect.
   */
  public void cancelPayment() {
    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.CANCEL_PAYMENT)
        .cardReaderInfo(cardReaderInfo)
        .build());

    Timber.tag("PaymentFeatureLegacy").d("PaymentFeature: Calling cr_payment_cancel_payment");
    paymentFeatureNative.cr_payment_cancel_payment(featurePointer);
  }

  /**
   * The reader identifies the application by its ADF name; the label is used only for logging.
   */
  public void selectApplication(EmvApplication selectedApplication) {
    Timber.tag("PaymentFeatureLegacy").d("Selected Application: %s", selectedApplication.getLabel());
    paymentFeatureNative.payment_select_application(featurePointer, selectedApplication.getAdfName());
  }

  /**
   * Hands the issuer's response bytes to the reader so it can finish an EMV payment that is
   * waiting on authorization.
   */
  public void processARPC(byte[] authResponseCode) {
    paymentFeatureNative.payment_process_server_response(featurePointer, authResponseCode);
  }

  /**
   * The answer arrives later through onCardPresenceChanged, not as a return value.
   */
  public void checkCardPresence() {
    paymentFeatureNative.cr_payment_request_card_presence(featurePointer);
  }

  public void enableSwipePassthrough(boolean enable) {
    Timber.tag("PaymentFeatureLegacy").d("Swipe Passthrough: %sabled", (enable ? "En" : "Dis"));
    paymentFeatureNative.cr_payment_enable_swipe_passthrough(featurePointer, enable);
  }

  /**
   * The timeout is in seconds, as the parameter name says, and is passed to the reader unchanged.
   */
  public void sendReaderPowerupHint(int timeout_s) {
    paymentFeatureNative.payment_send_powerup_hint(featurePointer, timeout_s);
  }

  /**
   * Does nothing if not initialized. Otherwise it terminates the native payment before freeing it,
   * then clears the handle, listener and currency so initializePayment can run again.
   */
  public void resetEmvFeature() {
    if (featurePointer != null) {
      paymentFeatureNative.cr_payment_term(featurePointer);
      paymentFeatureNative.cr_payment_free(featurePointer);
      featurePointer = null;
      apiListener = null;
      currencyCode = 0;
    }
  }

  public void selectAccountType(CrPaymentAccountType selectedAccountType) {
    Timber.tag("PaymentFeatureLegacy").d("Selected account type: " + selectedAccountType);
    paymentFeatureNative.payment_select_account_type(featurePointer, selectedAccountType);
  }

  /**
   * Records a timing event before forwarding the TMN bytes to the reader.
   */
  public void sendTmnBytesToReader(byte[] bytesFromTmn) {
    tmnTimings.event(What.PAYMENT_FEATURE_TMN_BYTES_TO_READER);
    paymentFeatureNative.payment_tmn_send_bytes_to_reader(featurePointer, bytesFromTmn);
  }

  public void ackTmnWriteNotify() {
    tmnTimings.event(What.PAYMENT_FEATURE_TMN_ACK_WRITE_NOTIFY);
    paymentFeatureNative.payment_tmn_write_notify_ack(featurePointer);
  }

  public void cancelTmnRequest() {
    paymentFeatureNative.payment_tmn_cancel_request(featurePointer);
  }

  /**
   * Records a timing event, then hands the TMN bytes and transaction id to the reader's miryo
   * handling.
   */
  public void startTmnMiryo(byte[] bytesFromTmn, String transactionId) {
    tmnTimings.event(What.PAYMENT_FEATURE_TMN_START_MIRYO);
    paymentFeatureNative.payment_tmn_start_miryo(featurePointer, bytesFromTmn, transactionId);
  }

  /**
   * Sets the loyalty id and asks for VAS data without starting a payment; neither native result is
   * checked. The response arrives through onVasResponse.
   */
  public void startVasOnly(byte[] merchantLoyaltyId) {
    paymentFeatureNative.payment_set_loyalty_vas_info(featurePointer, merchantLoyaltyId);
    paymentFeatureNative.payment_get_vas_data(featurePointer);
  }

  /**
   * The application type is converted to the native enum; the result arrives through
   * onReadNdefComplete.
   */
  public void startReadNdef(NdefApplicationType ndefApplicationType, byte[] merchantId) {
    paymentFeatureNative.payment_read_ndef(featurePointer,
        ndefApplicationType.toLcrEnum(), merchantId);
  }

  /**
   * Writes the card's type, merchant id, card id and card kind. The result arrives through
   * onWriteNdefComplete.
   */
  public void startWriteNdef(NdefCard ndefCard, boolean overwrite) {
    paymentFeatureNative.payment_write_ndef(featurePointer,
        ndefCard.getNdefApplicationType().toLcrEnum(), ndefCard.getMerchantId(), ndefCard.getCardId(),
        ndefCard.getCardType(), overwrite);
  }

  /** Native Callbacks (Listener interface) **/

  @Override
  public void onCardPresenceChanged(
      boolean cardPresent,
      boolean hasPendingAuth,
      boolean firstCheckCardPresence) {
    // The delegate sees every report, including the first-check report that is filtered out below.
    delegate.onCardPresenceChanged(cardPresent, hasPendingAuth, firstCheckCardPresence);
    // firstCheckCardPresence means there is NOT really a change in card presence,
    // so skip this call entirely.
    if (firstCheckCardPresence && !cardPresent) {
      // Only a first check with no card is dropped; a first check that finds a card still reaches
      // the log and the listener.
      return;
    }
    Timber.tag("PaymentFeatureLegacy").d("Card Present: %s", cardPresent);

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.ON_CARD_PRESENCE_CHANGED)
        .cardReaderInfo(cardReaderInfo)
        .present(cardPresent)
        .willContinuePayment(hasPendingAuth)
        .build());

    apiListener.onCardPresenceChange(cardPresent);
  }

  /**
   * Translates the raw action and message codes and maps each action to one listener call. The
   * insert action also depends on the standard message, and insert messages other than the two
   * handled are ignored. An action not listed throws IllegalArgumentException after the delegate
   * and the event log have already run.
   */
  @Override
  public void onCardActionRequired(int rawAction, int rawStdMsg) {
    delegate.onCardActionRequired(rawAction, rawStdMsg);
    CrPaymentCardAction action = CrPaymentCardAction.swigToEnum(rawAction);
    CrPaymentStandardMessage stdMsg = CrPaymentStandardMessage.swigToEnum(rawStdMsg);

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.ON_CARD_ACTION_REQUIRED)
        .cardReaderInfo(cardReaderInfo)
        .standardMessage(stdMsg)
        .cardAction(action)
        .build());

    Timber.tag("PaymentFeatureLegacy").d("Card Action Code:   %s", action);
    Timber.tag("PaymentFeatureLegacy").d("Card Action StdMsg: %s", stdMsg);

    switch (action) {
      case CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN:
        // The swipe-straight flag comes from the reader info, so the failure hint depends on the
        // reader model.
        apiListener.onMagswipeFailure(FailedSwipe.fromSwipeStraight(
            cardReaderInfo.failedSwipesDefaultToSwipeStraight()));
        break;
      case CR_PAYMENT_CARD_ACTION_INSERT_AGAIN:
        apiListener.onCardError();
        break;
      case CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL:
        apiListener.onSwipeForFallback(ChipCardFallbackIndicator.TECHNICAL);
        break;
      case CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME:
        apiListener.onSwipeForFallback(ChipCardFallbackIndicator.SCHEME);
        break;
      case CR_PAYMENT_CARD_ACTION_INSERT:
        switch (stdMsg) {
          case CR_PAYMENT_STD_MSG_INSERT_CARD:
            apiListener.onCardRemovedDuringPayment();
            break;
          case CR_PAYMENT_STD_MSG_USE_CHIP_READER:
            apiListener.onUseChipCard();
            break;
          default:
            // no other messages to handle
            break;
        }
        break;
      case CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS:
        apiListener.onNfcInterfaceUnavailable();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD:
        apiListener.onNfcTryAnotherCard();
        break;
      // This action is handled in onPaymentComplete, where a terminated result with it is sent to
      // onNfcTryAgain.
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN:
        // Nothing to do here.
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION:
        apiListener.onNfcSeePaymentDeviceForInstructions();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY:
        apiListener.onNfcUnlockPaymentDevice();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE:
        apiListener.onNfcCollision();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD:
        apiListener.onNfcLimitExceededTryAnotherCard();
        break;
      case CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD:
        apiListener.onNfcLimitExceededInsertCard();
        break;
      case CR_PAYMENT_CARD_ACTION_REQUEST_TAP:
        apiListener.onRequestTapCard();
        break;
      case CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN:
        apiListener.onIssuerRequestedPresentCardAgain();
        break;
      default:
        throw new IllegalArgumentException("Unknown action: " + action);
    }
  }

  /**
   * Reads applications.length, so a null array throws NullPointerException after the delegate has
   * run.
   */
  @Override
  public void onListApplications(EmvApplication[] applications) {
    delegate.onListApplications(applications);
    Timber.tag("PaymentFeatureLegacy").d("Listing %d Applications", applications.length);
    apiListener.onListApplications(applications);
  }

  /**
   * Translates the raw account codes and language bytes before passing them to the listener; null
   * account prefs throw NullPointerException in accountTypesFromInt.
   */
  @Override
  public void onAccountSelectionRequired(int[] accountPrefs, byte[] languagePrefsBytes,
      String applicationName) {
    delegate.onAccountSelectionRequired(accountPrefs, languagePrefsBytes, applicationName);
    List<CrPaymentAccountType> accounts = accountTypesFromInt(accountPrefs);
    List<String> languages = languagePrefsFromBytes(languagePrefsBytes);
    Timber.tag("PaymentFeatureLegacy").d("Account selection required: " + accounts + " languages: " + languages);
    apiListener.onAccountSelectionRequired(accounts, languages, applicationName);
  }

  /**
   * Keeps the input order and duplicates, and an empty array gives an empty list. For example, {a,
   * b} gives [swigToEnum(a), swigToEnum(b)].
   */
  static List<CrPaymentAccountType> accountTypesFromInt(int[] accountPrefs) {
    List<CrPaymentAccountType> accounts = new ArrayList<CrPaymentAccountType>();
    for (int i = 0; i < accountPrefs.length; i++) {
      accounts.add(CrPaymentAccountType.swigToEnum(accountPrefs[i]));
    }
    return accounts;
  }

  /**
   * Null input gives an empty list. Bytes are read in pairs, and an odd trailing byte is ignored
   * by the loop bound. For example, {'e','n',0,0,'f','r','x'} gives ["en", "fr"]: the zero pair is
   * skipped and 'x' is never read.
   */
  static List<String> languagePrefsFromBytes(byte[] languagePrefsBytes) {
    List<String> languagePrefs = new ArrayList<String>();
    if (languagePrefsBytes == null) {
      return languagePrefs;
    }
    // Each language is two bytes; all-zero pairs are skipped.
    for (int i = 0; i < languagePrefsBytes.length - 1; i += 2) {
      if (languagePrefsBytes[i] == 0 && languagePrefsBytes[i + 1] == 0) {
        continue;
      }
      byte[] languageBytes = new byte[] { languagePrefsBytes[i], languagePrefsBytes[i + 1] };
      try {
        languagePrefs.add(new String(languageBytes, "UTF-8"));
      } catch (UnsupportedEncodingException e) {
        Timber.tag("PaymentFeatureLegacy").w("Couldn't decode "+Arrays.toString(languageBytes));
      }
    }
    return languagePrefs;
  }

  /**
   * Translates the result, message and action codes, logs them and each timing, and calls the
   * listener that matches the result. The switch has no default, so any other result reaches only
   * the delegate and the logs.
   */
  @Override
  public void onPaymentComplete(byte[] responseTags, int result, boolean approvedOffline,
      CardInfo cardInfo, int rawStdMsg, PaymentTiming[] rawTimings, int rawAction) {
    delegate.onPaymentComplete(responseTags, result, approvedOffline, cardInfo, rawStdMsg, rawTimings,
        rawAction);
    CrPaymentPaymentResult paymentResult = CrPaymentPaymentResult.swigToEnum(result);
    CrPaymentStandardMessage stdMsg = CrPaymentStandardMessage.swigToEnum(rawStdMsg);
    CrPaymentCardAction action = CrPaymentCardAction.swigToEnum(rawAction);

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.ON_PAYMENT_COMPLETE)
        .cardReaderInfo(cardReaderInfo)
        .paymentResult(paymentResult)
        .standardMessage(stdMsg)
        .cardAction(action)
        .approvedOffline(approvedOffline)
        .cardInfo(cardInfo)
        .build());

    Timber.tag("PaymentFeatureLegacy").d("Payment Complete, Status: %s", paymentResult);
    Timber.tag("PaymentFeatureLegacy").d("Payment Complete, StdMsg: %s", stdMsg);
    Timber.tag("PaymentFeatureLegacy").d("Payment Complete, Action: %s", action);

    // The same PaymentTimings object is logged here and then passed to whichever listener method
    // is called.
    PaymentTimings paymentTimings = new PaymentTimings(rawTimings);
    for (PaymentTiming timing : paymentTimings) {
      Timber.tag("PaymentFeatureLegacy").d("Payment Timing: %s %d", timing.getLabel(), timing.getDeltaMS());
    }

    switch (paymentResult) {
      case CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE:
        apiListener.onICCDeclined(cardReaderInfo, responseTags, stdMsg, paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE:
        apiListener.onICCReversed(cardReaderInfo, responseTags, stdMsg, paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE:
        apiListener.onICCApproved(cardReaderInfo, responseTags, stdMsg, approvedOffline, paymentTimings);
        break;
      // onSigRequested is called before onICCApproved, so the UI can show the signature screen
      // before it handles the approval.
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE:
        apiListener.onSigRequested();
        apiListener.onICCApproved(cardReaderInfo, responseTags, stdMsg, approvedOffline, paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT:
        apiListener.onPaymentNfcTimedOut(paymentTimings);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_TERMINATED:
        // Special case handling for try again.
        if (action == CrPaymentCardAction.CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN) {
          apiListener.onNfcTryAgain();
        } else {
          apiListener.onPaymentTerminated(cardReaderInfo, stdMsg, paymentTimings);
        }
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE:
        // For magswipe results the response tags are the encrypted track data that
        // createSuccessfulSwipe encodes.
        SuccessfulSwipe successfulSwipe = createSuccessfulSwipe(responseTags, cardInfo);
        apiListener.onMagswipeSuccess(successfulSwipe);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK:
        SuccessfulSwipe successfulSwipeFallback = createSuccessfulSwipe(responseTags, cardInfo);
        apiListener.onMagswipeFallbackSuccess(ChipCardFallbackIndicator.SCHEME, successfulSwipeFallback, stdMsg);
        break;
      case CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK:
        SuccessfulSwipe successfulSwipeTechFallback = createSuccessfulSwipe(responseTags, cardInfo);
        apiListener.onMagswipeFallbackSuccess(ChipCardFallbackIndicator.TECHNICAL, successfulSwipeTechFallback, stdMsg);
        break;
    }
  }

  @Override
  public void onEmvAuthRequest(byte[] authorizationCode, boolean cardPresenceRequired, CardInfo cardInfo) {
    delegate.onEmvAuthRequest(authorizationCode, cardPresenceRequired, cardInfo);
    apiListener.onSendAuthorization(authorizationCode, cardPresenceRequired, cardInfo);
  }

  /**
   * Throws IllegalStateException if the reader does not require card presence, after the delegate
   * has already run and before the listener is called.
   */
  @Override
  public void onContactlessEmvAuthRequest(byte[] authorizationCode, boolean cardPresenceRequired,
      CardInfo cardInfo) {
    delegate.onContactlessEmvAuthRequest(authorizationCode, cardPresenceRequired, cardInfo);
    checkState(cardPresenceRequired, "NFC should not overlap with quick chip");
    apiListener.onSendContactlessAuthorization(authorizationCode, cardInfo);
  }

  /**
   * tapped is recorded before the auth-request event, so the tap appears first in the TMN timings.
   */
  @Override
  public void onTmnAuthRequest(byte[] allMiryoBytes) {
    delegate.onTmnAuthRequest(allMiryoBytes);
    tmnTimings.tapped();
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_AUTH_REQUEST);
    apiListener.onSendTmnAuthorization(allMiryoBytes);
  }

  @Override
  public void onSwipePassthrough(byte[] data, CardInfo cardInfo) {
    delegate.onSwipePassthrough(data, cardInfo);
    apiListener.onMagSwipePassthrough(createSuccessfulSwipe(data, cardInfo));
  }

  @Override
  public void onCardholderNameReceived(CardInfo cardInfo) {
    delegate.onCardholderNameReceived(cardInfo);
    apiListener.onCardholderNameReceived(cardInfo);
  }

  /**
   * The transaction id must have at least 32 characters; a shorter id makes substring throw
   * StringIndexOutOfBoundsException before the listener is called.
   */
  @Override
  public void onTmnDataToTmn(String transactionId, byte[] bytesToR6) {
    delegate.onTmnDataToTmn(transactionId, bytesToR6);
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_DATA_TO_TMN);
    // Only the first 32 characters of the transaction id are passed on.
    String truncatedTransactionId = transactionId.substring(0, 32);
    apiListener.onTmnDataToTmn(truncatedTransactionId, bytesToR6);
  }

  @Override
  public void onTmnWriteNotify(int readBalance, int writeBalance, byte[] writeRequest) {
    delegate.onTmnWriteNotify(readBalance, writeBalance, writeRequest);
    Timber.tag("PaymentFeatureLegacy").d("TMN ontmnwritenotify");
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_WRITE_NOTIFY);
    apiListener.onTmnWriteNotify(readBalance, writeBalance, writeRequest);
  }

  /**
   * Records a timing event, translates the result code, logs each timing and the result, then
   * passes the result and the wrapped timings to the listener.
   */
  @Override
  public void onTmnTransactionComplete(int tmnTransactionResultRawCode, PaymentTiming[] rawTimings) {
    delegate.onTmnTransactionComplete(tmnTransactionResultRawCode, rawTimings);
    tmnTimings.event(What.PAYMENT_FEATURE_ON_TMN_TRANSACTION_COMPLETE);
    TmnTransactionResult tmnTransactionResult =
        TmnTransactionResult.swigToEnum(tmnTransactionResultRawCode);

    PaymentTimings paymentTimings = new PaymentTimings(rawTimings);
    Timber.tag("PaymentFeatureLegacy").d("TMN: onTmnTransactionComplete %s", tmnTransactionResult);

    for (PaymentTiming timing : paymentTimings) {
      Timber.tag("PaymentFeatureLegacy").d("TMN: Payment Timing %s %d", timing.getLabel(), timing.getDeltaMS());
    }

    logPaymentEvent(new PaymentFeatureEvent.Builder()
        .event(PaymentFeatureEvent.Event.ON_TMN_PAYMENT_COMPLETE)
        .tmnTransactionResult(tmnTransactionResult)
        .cardReaderInfo(cardReaderInfo)
        .build());

    apiListener.onTmnTransactionComplete(tmnTransactionResult, paymentTimings);
  }

  @Override
  public void onDisplayRequest(int tmnMessageRaw, String amount, String remainingBalance) {
    delegate.onDisplayRequest(tmnMessageRaw, amount, remainingBalance);
    CrsTmnMessage message = CrsTmnMessage.swigToEnum(tmnMessageRaw);
    // The message is formatted eagerly with String.format, then logged.
    Timber.tag("PaymentFeatureLegacy").d(String.format("onDisplayRequest - message: %s amount: %s balance: %s",
        message, amount, remainingBalance));
    apiListener.onDisplayRequest(message, amount, remainingBalance);
  }

  @Override
  public void onAudioRequest(int tmnAudioRaw) {
    delegate.onAudioRequest(tmnAudioRaw);
    CrsTmnAudio audio = CrsTmnAudio.swigToEnum(tmnAudioRaw);
    Timber.tag("PaymentFeatureLegacy").d("onAudioRequest: " + audio);
    apiListener.onAudioRequest(audio);
  }

  @Override
  public void onAudioVisualRequest(int rawAudioVisualCode) {
    delegate.onAudioVisualRequest(rawAudioVisualCode);
    CrAudioVisualId audioVisualId = CrAudioVisualId.swigToEnum(rawAudioVisualCode);
    Timber.tag("PaymentFeatureLegacy").d("onAudioVisualRequest: %s", audioVisualId);
    apiListener.onAudioVisualRequest(audioVisualId);
  }

  /**
   * The log line reads both arrays' lengths, so a null array throws NullPointerException before
   * the listener is called.
   */
  @Override
  public void onVasResponse(int rawProtocol, int rawLoyaltyResult, boolean finished,
      byte[] merchantLoyaltyId, byte[] buyerLoyaltyData) {
    delegate.onVasResponse(rawProtocol, rawLoyaltyResult, finished, merchantLoyaltyId, buyerLoyaltyData);
    CrPaymentVasProtocol protocol = CrPaymentVasProtocol.swigToEnum(rawProtocol);
    CrPaymentLoyaltyResult loyaltyResult = CrPaymentLoyaltyResult.swigToEnum(rawLoyaltyResult);

    Timber.tag("PaymentFeatureLegacy").d("onVasResponse - vasProtocol: %s, loyaltyResult: %s, finished: %b, "
            + "merchant loyalty id size: %d, buyer loyalty data size: %d",
        protocol.name(), loyaltyResult.name(), finished, merchantLoyaltyId.length, buyerLoyaltyData.length);

    apiListener.onVasResponse(merchantLoyaltyId, buyerLoyaltyData, protocol, loyaltyResult, finished);
  }

  /**
   * Translates the application type and result and builds an NdefCard from the raw fields. The log
   * line reads both arrays' lengths, so a null array throws before the listener is called.
   */
  @Override
  public void onReadNdefComplete(int rawApplicationType, byte[] merchantId, byte[] cardId,
      int cardType, int rawResult) {
    CrPaymentNdefApplicationType applicationType =
        CrPaymentNdefApplicationType.swigToEnum(rawApplicationType);
    CrPaymentNdefResult result = CrPaymentNdefResult.swigToEnum(rawResult);
    Timber.tag("PaymentFeatureLegacy").d("onReadNdefComplete - applicationType: %s merchant id size: %d, "
            + "card id data size: %d, result: %s",
        applicationType.name(), merchantId.length, cardId.length, result.name());
    NdefCard ndefCard = new NdefCard(NdefApplicationType.fromLcrEnum(applicationType),
        merchantId, cardId, cardType);
    apiListener.onReadNdefComplete(ndefCard, result);
  }

  /**
   * Translates the raw result code and passes it straight to the listener.
   */
  @Override
  public void onWriteNdefComplete(int rawResult) {
    CrPaymentNdefResult result = CrPaymentNdefResult.swigToEnum(rawResult);
    Timber.tag("PaymentFeatureLegacy").d("onWriteNdefComplete - result: %s", result.name());
    apiListener.onWriteNdefComplete(result);
  }

  /**
   * Encodes the raw bytes as Base64 text for the track data. The PAN is built from the last four
   * digits only, and the card's input type comes from the reader type, so an unsupported reader
   * throws here.
   */
  private SuccessfulSwipe createSuccessfulSwipe(byte[] data, CardInfo cardInfo) {
    String textData = String.valueOf(Base64.encode(data));
    Card card = new Card.Builder()
        .inputType(inputTypeFromReaderInfo(cardReaderInfo))
        .trackData(textData)
        .pan(Pan.fromUnmaskedDigits(cardInfo.getLast4()))
        .name(cardInfo.getName())
        .brand(cardInfo.getBrand())
        .build();
    return new SuccessfulSwipe(cardReaderInfo.getCardReaderId(), card, cardInfo.hasTrack1Data(),
        cardInfo.hasTrack2Data());
  }

  /**
   * Posts the event to the main thread, so the event log runs after this callback returns and in
   * posting order; the event is built before posting.
   */
  private void logPaymentEvent(final PaymentFeatureEvent event) {
    mainThread.execute(() -> cardReaderListeners.logPaymentFeatureEvent(event));
  }

  /**
   * Maps the X2, T2 and R6 readers to their encrypted-track input types; any other reader type
   * throws IllegalStateException.
   */
  private Card.InputType inputTypeFromReaderInfo(CardReaderInfo cardReaderInfo) {
    switch (cardReaderInfo.getReaderType()) {
      case X2:
        return Card.InputType.X2_ENCRYPTED_TRACK;
      case T2:
        return Card.InputType.T2_ENCRYPTED_TRACK;
      case R6:
        return Card.InputType.R6_ENCRYPTED_TRACK;
      default:
        throw new IllegalStateException("Reader not supported" + cardReaderInfo.getReaderType());
    }
  }
}
