/*
 * Holds one native secure touch feature for a reader, created by InitializeSecureTouchFeature and
 * ended by resetIfInitialized. The native side calls back into the SecureTouchFeature methods. Two
 * of them, disable and hide, answer through featurePointer, so initialize must come first.
 * accessibilityInstructionsShown links the accessibility event to the later hide, so that POS gets
 * one dismissal for each display.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage.InitializeSecureTouchFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDisplayed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.CrSecureTouchResult
import com.squareup.cardreader.lcr.CrsStmDisableSquidTouchDriverResult
import com.squareup.cardreader.lcr.CrsStmHidePinPadResult
import com.squareup.cardreader.lcr.CrsStmPinPadEventId
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_secure_touch_mode_feature_t
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import timber.log.Timber

/**
 * Routes SecureTouchFeatureMessage to the native secure touch feature and answers its callbacks.
 * There is no touch driver to hand over here, so the reader's requests to take or give back the
 * screen are answered at once. Of the PIN pad's events, only a cancel and the accessible PIN
 * instructions reach POS; digits, clears and deletes stay between the reader and its PIN pad.
 */
internal class SecureTouchFeatureV2(
  private val posSender: SendsToPos<SecureTouchFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val secureTouchFeatureNative: SecureTouchFeatureNativeInterface,
) : SecureTouchFeature,
  CanReset,
  ReaderMessageHandler<SecureTouchFeatureMessage, Unit, ReaderOutput> {

  /**
   * Set only by InitializeSecureTouchFeature. Using it in disableSquidTouchDriver or
   * hideSecureTouchPinPad before that throws UninitializedPropertyAccessException.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_secure_touch_mode_feature_t

  /** Set while the accessible PIN instructions are shown, until the PIN pad is hidden. */
  @Volatile
  private var accessibilityInstructionsShown = false

  override fun handleMessage(
    message: SecureTouchFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is InitializeSecureTouchFeature ->
        featurePointer = secureTouchFeatureNative.secure_touch_initialize(
          cardreaderProvider.cardreaderPointer(), this
        )
    }
    // Every message answers Success(message); any native failure shows only through later
    // callbacks.
    return Success(message)
  }

  override fun resetIfInitialized() {
    // Before any initialize there is no native feature, so only the flag is cleared. Term comes
    // before free.
    if (::featurePointer.isInitialized) {
      secureTouchFeatureNative.cr_secure_touch_mode_feature_term(featurePointer)
      secureTouchFeatureNative.cr_secure_touch_mode_feature_free(featurePointer)
    }
    // Cleared either way, so a flag left over from an earlier session cannot send a stray
    // dismissal after re-initializing.
    accessibilityInstructionsShown = false
  }

  override fun disableSquidTouchDriver() {
    val result = CrsStmDisableSquidTouchDriverResult()
    // Success is reported at once, without any driver work. error_code is a short, so the SWIG int
    // value is narrowed.
    result.error_code = CrSecureTouchResult.CR_SECURE_TOUCH_MODE_FEATURE_RESULT_SUCCESS.swigValue().toShort()
    secureTouchFeatureNative.cr_secure_touch_mode_feature_disable_squid_touch_driver_result(
      featurePointer, result
    )
  }

  override fun enableSquidTouchDriver() {
    Timber.tag("SecureTouchFeatureV2").d("enableSquidTouchDriver")
  }

  override fun showSecureTouchPinPad(
    cardInfo: CardInfo?,
    pinTryValue: Int,
    byPassAllowed: Boolean
  ) {
    // The PIN pad is only logged; nothing is sent to POS for it.
    Timber.tag("SecureTouchFeatureV2").d("showSecureTouchPinPad: %d", pinTryValue)
  }

  override fun hideSecureTouchPinPad() {
    // The dismissal is sent only after a display: the flag is cleared first, so a second hide
    // sends nothing.
    if (accessibilityInstructionsShown) {
      accessibilityInstructionsShown = false
      posSender.sendResponseToPos(OnPinAccessibilityInstructionsDismissed)
    }
    // The native side is told the pad is hidden with an empty result, whether or not instructions
    // were shown.
    secureTouchFeatureNative.cr_secure_touch_mode_pin_pad_is_hidden(
      featurePointer, CrsStmHidePinPadResult()
    )
  }

  override fun onSecureTouchKeepaliveFailed(keepAliveErrorCode: Int) {
    // Any keepalive failure becomes an exception carrying the code; for example, 3 gives "Secure
    // touch keepalive failed: 3".
    throw IllegalStateException("Secure touch keepalive failed: $keepAliveErrorCode")
  }

  override fun onSecureTouchPinPadEvent(pinPadEventId: Int) {
    // The raw int is converted to its enum; both the button cancel and the swipe cancel become the
    // one OnSecureTouchCanceled.
    when (CrsStmPinPadEventId.swigToEnum(pinPadEventId)) {
      CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_CANCEL,
      CrsStmPinPadEventId.CRS_STM_EVENT_SWIPE_CANCEL ->
        posSender.sendResponseToPos(OnSecureTouchCanceled)
      CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_ACCESSIBILITY -> {
        // Set before the send, so a hide that follows sends
        // OnPinAccessibilityInstructionsDismissed.
        accessibilityInstructionsShown = true
        posSender.sendResponseToPos(OnPinAccessibilityInstructionsDisplayed)
      }
      else -> Unit
    }
  }

  override fun onSecureTouchAccessibilityPinPadCenter(
    xPresetMax: Int,
    yPresetMax: Int,
    accessibilityPinPadType: Int
  ) {
    // Only the two maxima are logged; accessibilityPinPadType is left unused.
    Timber.tag("SecureTouchFeatureV2").d(
      "onSecureTouchAccessibilityPinPadCenter: %d, %d", xPresetMax, yPresetMax
    )
  }
}
