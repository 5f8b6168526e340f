/*
 * Connects a point-of-sale message protocol to a native card-reader payment library reached
 * through a SWIG-generated interface. Requests arrive as PaymentFeatureMessage values in
 * handleMessage, which calls the matching native function on the shared feature pointer and
 * reports the native result both to the POS and to the caller. The native library calls back into
 * the PaymentFeature methods. Each callback first passes its raw arguments to the optional legacy
 * delegate, then turns integer codes into enums and arrays into lists and sends a
 * PaymentFeatureOutput to the POS. InitializePaymentFeature must be handled before any other
 * message, and resetIfInitialized tears the native session down.
 */
package com.squareup.cardreader

import com.squareup.cardreader.PaymentAccountType.PAYMENT_ACCOUNT_TYPE_DEFAULT
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.EnableSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.GetCardInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.InitializePaymentFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.ProcessARPC
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectAccountType
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SelectApplication
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.SendReaderPowerupHint
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartEmvPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.StartTmnPaymentInteraction
import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.TmnSendBytesToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAccountSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnApplicationSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioVisualRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardActionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardholderNameReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnContactlessEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnDisplayRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete.PaymentResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnDataToTmn
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnTransactionComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnVasResponse
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnWriteNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.lcr.CrAudioVisualId
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.cardreader.lcr.CrPaymentCardAction
import com.squareup.cardreader.lcr.CrPaymentCardAction.*
import com.squareup.cardreader.lcr.CrPaymentPaymentResult
import com.squareup.cardreader.lcr.CrPaymentPaymentResult.*
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrPaymentStandardMessage
import com.squareup.cardreader.lcr.CrPaymentStandardMessage.*
import com.squareup.cardreader.lcr.CrsTmnAudio
import com.squareup.cardreader.lcr.CrsTmnMessage
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_payment_t
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Arrays

/**
 * Acts both as the handler for POS requests and as the callback object given to the native
 * library, so control flows out through handleMessage and back in through the on* overrides.
 */
class PaymentFeatureV2(
  private val posSender: SendsToPos<PaymentFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val legacyDelegate: SingleReaderLegacyDelegateProvider,
  private val paymentFeatureNative: PaymentFeatureNativeInterface
) : PaymentFeature, ReaderMessageHandler<PaymentFeatureMessage, Unit, PaymentFeatureResult>,
    CanReset {
  /**
   * Native session handle, assigned only in initializePayment. Because it is lateinit, any
   * handleMessage branch other than InitializePaymentFeature throws
   * UninitializedPropertyAccessException if it runs before initialization.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_payment_t

  /**
   * Read again on every access rather than cached, so each callback forwards to whatever delegate
   * the provider returns at that moment. A null result skips the legacy forwarding, but the POS
   * message is still sent.
   */
  private val delegate: PaymentFeature?
    get() = legacyDelegate.delegate()

  /**
   * Terminates the native payment session first and then frees it, because term needs the handle
   * while it is still allocated.
   */
  override fun resetIfInitialized() {
    // This guard lets a reset happen before initialization without tripping the lateinit access.
    if (!this::featurePointer.isInitialized) {
      return
    }
    paymentFeatureNative.cr_payment_term(featurePointer)
    paymentFeatureNative.cr_payment_free(featurePointer)
  }

  /**
   * The when is used as an expression with no else, so it must cover every PaymentFeatureMessage
   * subtype; adding a message type will not compile until a branch is added here. Every branch
   * yields a CrPaymentResult. Native calls return their own code, while InitializePaymentFeature
   * always yields success.
   */
  override fun handleMessage(message: PaymentFeatureMessage, context: Unit): PaymentFeatureResult {
    val result = when (message) {
      is InitializePaymentFeature -> initializePayment(
          message.mcc,
          message.currencyCode
      )
      is StartEmvPaymentInteraction -> {
        // The native call takes broken-down local calendar fields rather than epoch millis; see
        // asTime for the year and month offsets.
        val time = message.timeMillis.asTime()
        // The payment always starts with the default account type. A different account is chosen
        // later through SelectAccountType, after the native side raises
        // onAccountSelectionRequired.
        paymentFeatureNative.payment_start_payment(
            featurePointer, message.amountAuthorized,
            PAYMENT_ACCOUNT_TYPE_DEFAULT.toSwigEnum().swigValue(),
            message.transactionType.swigValue(),
            time.year, time.month, time.day,
            time.hour, time.minute, time.second
        )
      }
      is GetCardInfo -> {
        // Card-info lookups need the same broken-down local time as a payment start.
        val time = message.timeMillis.asTime()
        paymentFeatureNative.payment_get_card_info(
            featurePointer, time.year, time.month, time.day, time.hour,
            time.minute, time.second
        )
      }
      is StartTmnPaymentInteraction -> paymentFeatureNative.payment_tmn_start_transaction(
          featurePointer,
          message.requestType.toSwigEnum(),
          message.transactionId,
          message.brandId.toSwigEnum(),
          message.amountAuthorized
      )
      is CancelPayment -> paymentFeatureNative.cr_payment_cancel_payment(featurePointer)
      is SelectApplication -> paymentFeatureNative.payment_select_application(
          featurePointer,
          message.application.adfName
      )
      is ProcessARPC -> paymentFeatureNative.payment_process_server_response(
          featurePointer,
          message.data.toByteArray()
      )
      is CheckCardPresence -> paymentFeatureNative.cr_payment_request_card_presence(featurePointer)
      is EnableSwipePassthrough -> paymentFeatureNative.cr_payment_enable_swipe_passthrough(
          featurePointer,
          message.enable
      )
      is SendReaderPowerupHint -> paymentFeatureNative.payment_send_powerup_hint(
          featurePointer,
          message.timeoutSeconds
      )
      is SelectAccountType -> paymentFeatureNative.payment_select_account_type(
          featurePointer,
          message.accountType.toSwigEnum()
      )
      is TmnSendBytesToReader -> paymentFeatureNative.payment_tmn_send_bytes_to_reader(
          featurePointer,
          message.tmnBytes.toByteArray()
      )
    }
    // The POS is told the outcome before the caller gets it. The POS and the caller each receive
    // their own PaymentFeatureResult built from the same result and message.
    posSender.sendResponseToPos(PaymentFeatureResult(result, message))
    return PaymentFeatureResult(result, message)
  }

  /**
   * Passes this object as the native callback target, which is what routes later native events
   * into the on* overrides below. The new handle is stored as it comes back, and the method
   * reports success in every case.
   */
  private fun initializePayment(
    mcc: Int,
    currencyCode: Int
  ): CrPaymentResult {
    val featurePointerTemp =
      paymentFeatureNative.payment_initialize(
          cardreaderProvider.cardreaderPointer(),
          this,
          mcc,
          currencyCode
      )
    featurePointer = featurePointerTemp
    return CR_PAYMENT_RESULT_SUCCESS
  }

  /**
   * The presenceWasPreviouslyUnknown flag reaches only the legacy delegate; the POS message
   * carries just the presence and continuation flags.
   */
  override fun onCardPresenceChanged(
    present: Boolean,
    willContinuePayment: Boolean,
    presenceWasPreviouslyUnknown: Boolean
  ) {
    delegate?.onCardPresenceChanged(present, willContinuePayment, presenceWasPreviouslyUnknown)
    posSender.sendResponseToPos(OnCardPresenceChanged(present, willContinuePayment))
  }

  /**
   * Both integer codes go through SWIG's swigToEnum and then through the private mappers below
   * before being sent as one POS message.
   */
  override fun onCardActionRequired(
    cardActionCode: Int,
    stdMsgCode: Int
  ) {
    delegate?.onCardActionRequired(cardActionCode, stdMsgCode)

    val cardAction = CrPaymentCardAction.swigToEnum(cardActionCode)
    val toCardAction = cardAction.toCardAction()
    val standardMessage = CrPaymentStandardMessage.swigToEnum(stdMsgCode)
    val toStandardMessage = standardMessage.toStandardMessage()

    posSender.sendResponseToPos(OnCardActionRequired(toCardAction, toStandardMessage))
  }

  /**
   * asList wraps the native array as a fixed-size list view without copying, so the POS message
   * shares that array's storage.
   */
  override fun onListApplications(applications: Array<EmvApplication>) {
    delegate?.onListApplications(applications)

    val listOfApps = applications.asList()
    posSender.sendResponseToPos(OnApplicationSelectionRequired(listOfApps))
  }

  /**
   * Account codes are mapped one-to-one, in order, to POS account types. Language bytes are
   * decoded two at a time by languagePrefsFromBytes, so 4 bytes with no all-zero pair give two
   * language entries alongside the account list.
   */
  override fun onAccountSelectionRequired(
    accounts: IntArray,
    languageBytes: ByteArray,
    applicationId: String
  ) {
    delegate?.onAccountSelectionRequired(accounts, languageBytes, applicationId)

    val act = accountTypesFromInt(accounts)
    val accountTypes = act.map { it.toPosEnum() }
    val languagePrefs = languagePrefsFromBytes(languageBytes)
    posSender.sendResponseToPos(OnAccountSelectionRequired(accountTypes, languagePrefs, applicationId))
  }

  /**
   * A null cardInfo becomes a null card description. The card action is sent as the raw
   * CrPaymentCardAction, not mapped through toCardAction as onCardActionRequired does.
   */
  override fun onPaymentComplete(
    data: ByteArray,
    paymentResultCode: Int,
    approvedOffline: Boolean,
    cardInfo: CardInfo?,
    stdMsgCode: Int,
    paymentTimingsArray: Array<PaymentTiming>,
    cardActionCode: Int
  ) {
    delegate?.onPaymentComplete(
        data, paymentResultCode, approvedOffline, cardInfo,
        stdMsgCode, paymentTimingsArray, cardActionCode
    )

    // The result and message codes are converted here with the same swigToEnum-then-map steps used
    // in onCardActionRequired.
    val paymentResult = paymentResultCode.let {
      CrPaymentPaymentResult.swigToEnum(it).toPaymentResult()
    }
    val toStandardMessage = stdMsgCode.let {
      CrPaymentStandardMessage.swigToEnum(it).toStandardMessage()
    }
    val cardAction = CrPaymentCardAction.swigToEnum(cardActionCode)
    posSender.sendResponseToPos(
        OnPaymentComplete(
            data.asList(),
            paymentResult,
            approvedOffline,
            cardInfo?.toCardDescription(),
            toStandardMessage,
            paymentTimingsArray.asList(),
            cardAction
        )
    )
  }

  /**
   * The contact-EMV authorization request keeps the card data as a list and converts the card info
   * into a description for the POS.
   */
  override fun onEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    delegate?.onEmvAuthRequest(data, cardPresenceRequired, cardInfo)

    posSender.sendResponseToPos(
        OnEmvAuthRequest(
            data.asList(),
            cardPresenceRequired,
            cardInfo.toCardDescription()
        )
    )
  }

  /**
   * Mirrors onEmvAuthRequest and differs only in the POS message type, so the POS can tell
   * contactless authorizations apart from contact ones.
   */
  override fun onContactlessEmvAuthRequest(
    data: ByteArray,
    cardPresenceRequired: Boolean,
    cardInfo: CardInfo
  ) {
    delegate?.onContactlessEmvAuthRequest(data, cardPresenceRequired, cardInfo)

    posSender.sendResponseToPos(
        OnContactlessEmvAuthRequest(
            data.asList(),
            cardPresenceRequired,
            cardInfo.toCardDescription()
        )
    )
  }

  /**
   * The POS receives only the request bytes, wrapped as a list view.
   */
  override fun onTmnAuthRequest(data: ByteArray) {
    delegate?.onTmnAuthRequest(data)

    posSender.sendResponseToPos(
        OnTmnAuthRequest(
            data.asList()
        )
    )
  }

  /**
   * Reports swiped data that was passed through, together with its card description; swipe
   * passthrough is switched on or off by the EnableSwipePassthrough message.
   */
  override fun onSwipePassthrough(
    data: ByteArray,
    cardInfo: CardInfo
  ) {
    delegate?.onSwipePassthrough(data, cardInfo)

    posSender.sendResponseToPos(
        OnSwipePassthrough(
            data.asList(),
            cardInfo.toCardDescription()
        )
    )
  }

  /**
   * Sends only the converted card description, which carries the name received from the card.
   */
  override fun onCardholderNameReceived(cardInfo: CardInfo) {
    delegate?.onCardholderNameReceived(cardInfo)

    posSender.sendResponseToPos(
        OnCardholderNameReceived(
            cardInfo.toCardDescription()
        )
    )
  }

  /**
   * The transaction id is forwarded unchanged so the POS can match the outgoing bytes to a
   * transaction started by StartTmnPaymentInteraction.
   */
  override fun onTmnDataToTmn(
    transactionId: String,
    data: ByteArray
  ) {
    delegate?.onTmnDataToTmn(transactionId, data)

    posSender.sendResponseToPos(
        OnTmnDataToTmn(
            transactionId,
            data.asList()
        )
    )
  }

  /**
   * Converts the native transaction result code through the lcr TmnTransactionResult enum into its
   * POS form; the payment timings are forwarded as a list.
   */
  override fun onTmnTransactionComplete(
    tmnTransactionResultCode: Int,
    paymentTimingsArray: Array<PaymentTiming>
  ) {
    delegate?.onTmnTransactionComplete(tmnTransactionResultCode, paymentTimingsArray)

    val transactionResult = com.squareup.cardreader.lcr.TmnTransactionResult
        .swigToEnum(tmnTransactionResultCode).toPosEnum()
    posSender.sendResponseToPos(
        OnTmnTransactionComplete(
            transactionResult,
            paymentTimingsArray.asList()
        )
    )
  }

  /**
   * The amount and balance strings pass through untouched; only the display message code is
   * converted to a POS enum.
   */
  override fun onDisplayRequest(
    displayMessageCode: Int,
    amount: String,
    balance: String
  ) {
    delegate?.onDisplayRequest(displayMessageCode, amount, balance)

    val displayMessage = CrsTmnMessage.swigToEnum(displayMessageCode).toPosEnum()
    posSender.sendResponseToPos(
        OnDisplayRequest(
            displayMessage,
            amount,
            balance
        )
    )
  }

  /**
   * Converts the audio code through CrsTmnAudio into its POS form before notifying the POS.
   */
  override fun onAudioRequest(audioMessageCode: Int) {
    delegate?.onAudioRequest(audioMessageCode)

    val audio = CrsTmnAudio.swigToEnum(audioMessageCode).toPosEnum()
    posSender.sendResponseToPos(
        OnAudioRequest(
            audio
        )
    )
  }

  /**
   * The balance, amount and miryoData reach only the legacy delegate; the POS gets a payload-free
   * OnTmnWriteNotify signal.
   */
  override fun onTmnWriteNotify(
    balanceBefore: Int,
    amount: Int,
    miryoData: ByteArray
  ) {
    delegate?.onTmnWriteNotify(balanceBefore, amount, miryoData)
    posSender.sendResponseToPos(OnTmnWriteNotify)
  }

  /**
   * Sends the native CrAudioVisualId enum to the POS without mapping it to a POS-specific type.
   */
  override fun onAudioVisualRequest(audioVisualId: Int) {
    delegate?.onAudioVisualRequest(audioVisualId)

    val audioVisualIdentifier = CrAudioVisualId.swigToEnum(audioVisualId)
    posSender.sendResponseToPos(
        OnAudioVisualRequest(
            audioVisualIdentifier
        )
    )
  }

  /**
   * All VAS details go to the legacy delegate only; the POS learns only that a VAS response
   * happened.
   */
  override fun onVasResponse(
    vasProtocolCode: Int,
    loyaltyResultCode: Int,
    finished: Boolean,
    merchantLoyaltyData: ByteArray,
    buyerLoyaltyData: ByteArray
  ) {
    delegate?.onVasResponse(vasProtocolCode, loyaltyResultCode, finished, merchantLoyaltyData, buyerLoyaltyData)
    posSender.sendResponseToPos(OnVasResponse)
  }

  /**
   * The NDEF read results go to the legacy delegate only; the POS gets just the completion signal.
   */
  override fun onReadNdefComplete(
    ndefApplicationTypeCode: Int,
    merchantIdData: ByteArray,
    cardIdData: ByteArray,
    cardType: Int,
    ndefResultCode: Int
  ) {
    delegate?.onReadNdefComplete(ndefApplicationTypeCode, merchantIdData, cardIdData, cardType, ndefResultCode)
    posSender.sendResponseToPos(OnReadNdefComplete)
  }

  /**
   * The result code goes to the legacy delegate only; the POS gets just the completion signal.
   */
  override fun onWriteNdefComplete(ndefResultCode: Int) {
    delegate?.onWriteNdefComplete(ndefResultCode)
    posSender.sendResponseToPos(OnWriteNdefComplete)
  }

  /**
   * Makes the same native call as the TmnSendBytesToReader branch, but takes a raw byte array and
   * returns the native result without notifying the POS.
   */
  private fun sendTmnBytesToReader(tmnBytes: ByteArray): CrPaymentResult {
    return paymentFeatureNative.payment_tmn_send_bytes_to_reader(featurePointer, tmnBytes)
  }

  companion object {

    // Language preferences arrive as two-byte codes; all-zero pairs are skipped.
    fun languagePrefsFromBytes(languageBytes: ByteArray?): List<String> {
      // A null input yields an empty list instead of failing.
      val languages = ArrayList<String>()

      if (languageBytes == null) {
        return languages
      }

      // The bound size - 1 means a trailing odd byte is ignored. For example, 5 bytes visit i = 0
      // and 2, while 0 or 1 bytes visit nothing. Two-byte codes such as e,n,0,0 give one entry,
      // "en".
      for (i in 0 until languageBytes.size - 1 step 2) {
        val byteCode = byteArrayOf(languageBytes[i], languageBytes[i + 1])
        // A pair is dropped only when both bytes are zero, so a pair with a single zero byte is
        // still decoded and keeps the NUL character in the resulting string.
        if (byteCode[0].toInt() != 0 || byteCode[1].toInt() != 0) {
          try {
            // String(ByteArray, Charset) replaces malformed UTF-8 input with replacement
            // characters rather than throwing.
            languages += String(byteCode, Charset.forName("UTF-8"))
          } catch (e: UnsupportedEncodingException) {
            Timber.tag("PaymentFeatureV2").w("Couldn't decode ${Arrays.toString(byteCode)}")
          }
        }
      }
      return languages
    }

    /**
     * Produces one enum per int, in input order, keeping duplicates; an empty array gives an empty
     * list.
     */
    fun accountTypesFromInt(accounts: IntArray): List<CrPaymentAccountType> {
      return accounts.map { CrPaymentAccountType.swigToEnum(it) }
    }
  }

  /**
   * This is an exhaustive when over the SWIG enum with no else, so a new native card action will
   * not compile until it is mapped here.
   */
  private fun CrPaymentCardAction.toCardAction(): PaymentFeatureOutput.CardAction {
    return when (this) {
      CR_PAYMENT_CARD_ACTION_NONE -> PaymentFeatureOutput.CardAction.None
      CR_PAYMENT_CARD_ACTION_INSERT -> PaymentFeatureOutput.CardAction.InsertCard
      CR_PAYMENT_CARD_ACTION_INSERT_AGAIN -> PaymentFeatureOutput.CardAction.ReinsertCard
      CR_PAYMENT_CARD_ACTION_SWIPE_TECHNICAL -> PaymentFeatureOutput.CardAction.RequestSwipeTechnical
      CR_PAYMENT_CARD_ACTION_SWIPE_SCHEME -> PaymentFeatureOutput.CardAction.RequestSwipeScheme
      CR_PAYMENT_CARD_ACTION_SWIPE_AGAIN -> PaymentFeatureOutput.CardAction.SwipeAgain
      CR_PAYMENT_CARD_ACTION_INSERT_FROM_CONTACTLESS -> PaymentFeatureOutput.CardAction.InsertFromContactless
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_ANOTHER_CARD -> PaymentFeatureOutput.CardAction.ContactlessErrorTryAnotherCard
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_ERROR_TRY_AGAIN -> PaymentFeatureOutput.CardAction.ContactlessErrorTryAgain
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_SEE_PHONE_FOR_INSTRUCTION -> PaymentFeatureOutput.CardAction.ContactlessSeePhone
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_PRESENT_ONLY_ONE -> PaymentFeatureOutput.CardAction.ContactlessPresentOnlyOne
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_UNLOCK_PHONE_TO_PAY -> PaymentFeatureOutput.CardAction.ContactlessUnlockPhoneToPay
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_ERROR_TRY_ANOTHER_CARD -> PaymentFeatureOutput.CardAction.ContactlessCardLimitExceededTryAnotherCard
      CR_PAYMENT_CARD_ACTION_CONTACTLESS_CARD_LIMIT_EXCEEDED_INSERT_CARD -> PaymentFeatureOutput.CardAction.ContactlessLimitExceededInsertCard
      CR_PAYMENT_CARD_ACTION_REQUEST_TAP -> PaymentFeatureOutput.CardAction.RequestTap
      CR_PAYMENT_CARD_ACTION_ISSUER_REQUESTED_PRESENT_CARD_AGAIN -> PaymentFeatureOutput.CardAction.IssuerRequestedPresentCardAgain
    }
  }

  /**
   * Maps each native payment outcome one-to-one onto a POS PaymentResult. With no else branch, a
   * new native result also needs a mapping here before the code compiles.
   */
  private fun CrPaymentPaymentResult.toPaymentResult(): PaymentResult {
    return when (this) {
      CR_PAYMENT_PAYMENT_RESULT_TERMINATED -> PaymentResult.Terminated
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE -> PaymentResult.SuccessIccApprove
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_ICC_APPROVE_WITH_SIGNATURE -> PaymentResult.SuccessIccApproveWithSignature
      CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_DECLINE -> PaymentResult.FailureIccDecline
      CR_PAYMENT_PAYMENT_RESULT_FAILURE_ICC_REVERSE -> PaymentResult.FailureIccReverse
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE -> PaymentResult.SuccessMagstripe
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_SCHEME_FALLBACK -> PaymentResult.SuccessMagstripeSchemeFallback
      CR_PAYMENT_PAYMENT_RESULT_SUCCESS_MAGSWIPE_TECHNICAL_FALLBACK -> PaymentResult.SuccessMagstripeTechnicalFallback
      CR_PAYMENT_PAYMENT_RESULT_TIMED_OUT -> PaymentResult.TimedOut
    }
  }

  /**
   * Maps native standard messages one-to-one onto POS messages. The mapping keeps NONE and NO_MSG
   * as separate values rather than merging them.
   */
  private fun CrPaymentStandardMessage.toStandardMessage(): StandardPaymentMessage {
    return when (this) {
      CR_PAYMENT_STD_MSG_NONE -> StandardPaymentMessage.None
      CR_PAYMENT_STD_MSG_AMOUNT -> StandardPaymentMessage.Amount
      CR_PAYMENT_STD_MSG_AMOUNT_OK -> StandardPaymentMessage.AmountOk
      CR_PAYMENT_STD_MSG_APPROVED -> StandardPaymentMessage.Approved
      CR_PAYMENT_STD_MSG_CALL_YOUR_BANK -> StandardPaymentMessage.CallYourBank
      CR_PAYMENT_STD_MSG_CANCEL_OR_ENTER -> StandardPaymentMessage.CancelOrEnter
      CR_PAYMENT_STD_MSG_CARD_ERROR -> StandardPaymentMessage.CardError
      CR_PAYMENT_STD_MSG_DECLINED -> StandardPaymentMessage.Declined
      CR_PAYMENT_STD_MSG_ENTER_AMOUNT -> StandardPaymentMessage.EnterAmount
      CR_PAYMENT_STD_MSG_ENTER_PIN -> StandardPaymentMessage.EnterPin
      CR_PAYMENT_STD_MSG_INCORRECT_PIN -> StandardPaymentMessage.IncorrectPin
      CR_PAYMENT_STD_MSG_INSERT_CARD -> StandardPaymentMessage.InsertCard
      CR_PAYMENT_STD_MSG_NOT_ACCEPTED -> StandardPaymentMessage.NotAccepted
      CR_PAYMENT_STD_MSG_PIN_OK -> StandardPaymentMessage.PinOk
      CR_PAYMENT_STD_MSG_PLEASE_WAIT -> StandardPaymentMessage.PleaseWait
      CR_PAYMENT_STD_MSG_PROCESSING_ERROR -> StandardPaymentMessage.ProcessingError
      CR_PAYMENT_STD_MSG_REMOVE_CARD -> StandardPaymentMessage.RemoveCard
      CR_PAYMENT_STD_MSG_USE_CHIP_READER -> StandardPaymentMessage.UseChipReader
      CR_PAYMENT_STD_MSG_USE_MAG_STRIP -> StandardPaymentMessage.UseMagStrip
      CR_PAYMENT_STD_MSG_TRY_AGAIN -> StandardPaymentMessage.TryAgain
      CR_PAYMENT_STD_MSG_WELCOME -> StandardPaymentMessage.Welcome
      CR_PAYMENT_STD_MSG_PRESENT_CARD -> StandardPaymentMessage.PresentCard
      CR_PAYMENT_STD_MSG_PROCESSING -> StandardPaymentMessage.Processing
      CR_PAYMENT_STD_MSG_CARD_READ_OK_PLS_REMOVE_CARD -> StandardPaymentMessage.CardReadOkPlsRemoveCard
      CR_PAYMENT_STD_MSG_PLS_INSERT_OR_SWIPE_CARD -> StandardPaymentMessage.PlsInsertOrSwipeCard
      CR_PAYMENT_STD_MSG_PLS_PRESENT_ONE_CARD -> StandardPaymentMessage.PlsPresentOneCard
      CR_PAYMENT_STD_MSG_APPROVED_PLS_SIGN -> StandardPaymentMessage.ApprovedPlsSign
      CR_PAYMENT_STD_MSG_AUTHORISING_PLS_WAIT -> StandardPaymentMessage.AuthorisingPlsWait
      CR_PAYMENT_STD_MSG_INSERT_SWIPE_OR_TRY_ANOTHER_CARD -> StandardPaymentMessage.InsertSwipeOrTryAnotherCard
      CR_PAYMENT_STD_MSG_PLS_INSERT_CARD -> StandardPaymentMessage.PlsInsertCard
      CR_PAYMENT_STD_MSG_NO_MSG -> StandardPaymentMessage.NoMsg
      CR_PAYMENT_STD_MSG_SEE_PHONE_FOR_INSTRUCTIONS -> StandardPaymentMessage.SeePhoneForInstructions
      CR_PAYMENT_STD_MSG_PRESENT_CARD_AGAIN -> StandardPaymentMessage.PresentCardAgain
      CR_PAYMENT_STD_MSG_UNLOCK_PHONE_TO_PAY -> StandardPaymentMessage.UnlockPhoneToPay
      CR_PAYMENT_STD_MSG_TOO_MANY_TAP -> StandardPaymentMessage.TooManyTap
    }
  }
}

/** Splits these epoch milliseconds into the device's local calendar fields. */
fun Long.asTime(): TransactionTime {
  // Calendar.getInstance uses the default time zone, so the fields are device-local, not UTC.
  val calendar = java.util.Calendar.getInstance()
  calendar.timeInMillis = this
  // The year is stored as an offset from 2000, so any year before 2000 gives a negative value. The
  // month adds 1 because Calendar.MONTH counts from 0, so January (0) becomes 1. The hour uses the
  // 24-hour HOUR_OF_DAY field.
  return TransactionTime(
    year = calendar.get(java.util.Calendar.YEAR) - 2000,
    month = calendar.get(java.util.Calendar.MONTH) + 1,
    day = calendar.get(java.util.Calendar.DAY_OF_MONTH),
    hour = calendar.get(java.util.Calendar.HOUR_OF_DAY),
    minute = calendar.get(java.util.Calendar.MINUTE),
    second = calendar.get(java.util.Calendar.SECOND)
  )
}
