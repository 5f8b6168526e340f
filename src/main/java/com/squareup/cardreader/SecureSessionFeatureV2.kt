/*
 * Connects the app to a reader's native secure session. SecureSessionFeatureV2 takes app messages
 * and calls the matching native function through a feature pointer created on the reader's
 * session. It reports each call's result to POS as a SecureSessionResult and also returns it. The
 * native side's events come in through the SecureSessionFeature overrides, each of which becomes
 * its own POS output: bytes for the server, the session becoming valid or invalid, and PIN
 * requests. A failed server reply adds an OnSecureSessionResult with the server's error, hint and
 * texts.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.InitializeSecureSessionFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.NotifySecureSessionServerError
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinBypass
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.OnPinDigitEntered
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.PinPadReset
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.ProcessServerMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.RetrySecureSession
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage.SubmitPinBlock
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionSendToServer
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionValid
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionMessageType
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR
import com.squareup.cardreader.lcr.CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
import com.squareup.cardreader.lcr.CrSecureSessionServerError.CR_SECURESESSION_FEATURE_SERVER_ERROR_DENIED
import com.squareup.cardreader.lcr.CrSecureSessionServerError.CR_SECURESESSION_FEATURE_SERVER_ERROR_GENERIC
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_securesession_feature_t
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.ms.MinesweeperTicket
import timber.log.Timber
import com.squareup.cardreader.lcr.CrSecureSessionUxHint
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
import com.squareup.cardreader.lcr.CrSecureSessionUxHint.CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
import com.squareup.cardreaders.SecureSessionUxHint

/** The app's name for the hint the secure-session server gave with a denial. */
fun CrSecureSessionUxHint.asSecureSessionUxHint(): SecureSessionUxHint = when (this) {
  // The when has no else branch, so the native hint enum has exactly these three constants, each
  // mapped to its namesake.
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION -> SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY -> SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY
  CR_SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION -> SecureSessionUxHint.SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION
}

/**
 * Routes SecureSessionFeatureMessage to the native secure session feature. Each message's result
 * goes to POS as a [SecureSessionResult]; the native callbacks (messages for the server, the
 * session turning valid or invalid, PIN requests) go to POS as their own outputs.
 */
internal class SecureSessionFeatureV2(
  private val posSender: SendsToPos<SecureSessionFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val isReaderSdk: Boolean,
  private val minesweeperTicket: MinesweeperTicket,
  private val secureSessionFeatureNative: SecureSessionFeatureNativeInterface,
) : SecureSessionFeature,
  CanReset,
  ReaderMessageHandler<SecureSessionFeatureMessage, Unit, SecureSessionResult> {

  /**
   * InitializeSecureSessionFeature sets this, and every other message reads it, so any other
   * message sent first throws UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_securesession_feature_t

  override fun handleMessage(
    message: SecureSessionFeatureMessage,
    context: Unit
  ): SecureSessionResult {
    // This when is an expression with no else branch, so the message family is sealed; a new
    // message type must be routed here before the code compiles.
    val result = when (message) {
      is InitializeSecureSessionFeature -> initialize()
      is RetrySecureSession ->
        secureSessionFeatureNative.cr_securesession_feature_establish_session(featurePointer)
      is ProcessServerMessage -> processServerMessage(message.data.toByteArray())
      is NotifySecureSessionServerError ->
        secureSessionFeatureNative.cr_securesession_feature_notify_server_error(featurePointer)
      is PinPadReset -> secureSessionFeatureNative.pin_reset(featurePointer)
      is OnPinDigitEntered -> secureSessionFeatureNative.pin_add_digit(featurePointer, message.digit)
      is SubmitPinBlock -> secureSessionFeatureNative.pin_submit(featurePointer)
      is OnPinBypass -> secureSessionFeatureNative.cr_securesession_feature_pin_bypass(featurePointer)
    }
    // Each message yields exactly one SecureSessionResult to POS, sent before the same value is
    // returned. For ProcessServerMessage it follows any OnSecureSessionResult already sent inside
    // processServerMessage.
    posSender.sendResponseToPos(SecureSessionResult(result, message))
    return SecureSessionResult(result, message)
  }

  /**
   * Returns CR_SECURESESSION_FEATURE_RESULT_SUCCESS whenever securesession_initialize returns; the
   * Reader SDK case changes only the log, not the result.
   */
  private fun initialize(): CrSecureSessionResult {
    // Passes this object to the native side as its SecureSessionFeature, so the overrides below
    // receive the session's events, and hands over the minesweeper ticket.
    featurePointer = secureSessionFeatureNative.securesession_initialize(
      cardreaderProvider.cardreaderPointer(), this, minesweeperTicket
    )
    if (isReaderSdk) {
      // The Reader SDK's key blob is not part of this app, so the native side gets none.
      Timber.tag("SecureSessionFeatureV2").w("No Reader SDK key blob to hand the secure session")
    }
    return CR_SECURESESSION_FEATURE_RESULT_SUCCESS
  }

  /**
   * A refusal or failure goes to POS as an [OnSecureSessionResult] with the server's words; a
   * success is silent, the session's callbacks tell the rest.
   */
  private fun processServerMessage(serverMessage: ByteArray): CrSecureSessionResult {
    // The native call returns the result together with the server's UX hint and localized title
    // and description, which are used only when the result is not success.
    val resultError =
      secureSessionFeatureNative.securesession_recv_server_message(featurePointer, serverMessage)
    val result = resultError.result
    // For example, a SERVER_DENY_ERROR result is reported with serverError DENIED, and any other
    // non-success result gets GENERIC. Null localized texts become empty strings.
    if (result != CR_SECURESESSION_FEATURE_RESULT_SUCCESS) {
      posSender.sendResponseToPos(
        OnSecureSessionResult(
          result = result,
          serverError = if (result == CR_SECURESESSION_FEATURE_RESULT_SERVER_DENY_ERROR) {
            CR_SECURESESSION_FEATURE_SERVER_ERROR_DENIED
          } else {
            CR_SECURESESSION_FEATURE_SERVER_ERROR_GENERIC
          },
          uxHint = resultError.uxHint,
          localizedTitle = resultError.localizedTitle.orEmpty(),
          localizedDescription = resultError.localizedDescription.orEmpty()
        )
      )
    }
    // Returns the native result unchanged, so the caller's SecureSessionResult carries the failure
    // too.
    return result
  }

  /**
   * Terminates and then frees the native feature only if initialize ran; a feature that was never
   * initialized is left alone.
   */
  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      secureSessionFeatureNative.cr_securesession_feature_term(featurePointer)
      secureSessionFeatureNative.cr_securesession_feature_free(featurePointer)
    }
  }

  /**
   * The message type is only logged; POS receives just the bytes, as a list.
   */
  override fun onSecureSessionSendToServer(msgTypeId: Int, src: ByteArray) {
    Timber.tag("SecureSessionFeatureV2")
      .d("onSecureSessionSendToServer: %s", CrSecureSessionMessageType.swigToEnum(msgTypeId))
    posSender.sendResponseToPos(OnSecureSessionSendToServer(src.asList()))
  }

  /**
   * Forwards all three values from the native session unchanged.
   */
  override fun onSecureSessionValid(
    sessionId: Long,
    readerTransactionCount: Long,
    readerUtcEpochTime: Long
  ) {
    posSender.sendResponseToPos(
      OnSecureSessionValid(sessionId, readerTransactionCount, readerUtcEpochTime)
    )
  }

  /**
   * This output carries no payload; OnSecureSessionInvalid is a single object.
   */
  override fun onSecureSessionInvalid() {
    posSender.sendResponseToPos(OnSecureSessionInvalid)
  }

  /**
   * The card is converted with toCardDescription before it reaches POS, while fallback and
   * finalTry pass through unchanged.
   */
  override fun onPinRequested(fallback: Boolean, cardInfo: CardInfo, finalTry: Boolean) {
    posSender.sendResponseToPos(OnPinRequested(fallback, cardInfo.toCardDescription(), finalTry))
  }
}
