/*
 * Drives SecureTouchFeatureV2 against a StandInCardReader and records each
 * SecureTouchFeatureOutput that the feature passes to its output callback. FeatureHandle wraps the
 * reader's native interface so that the handle returned by secure_touch_initialize is kept. The
 * test has to send InitializeSecureTouchFeature before it can start secure touch on that handle.
 * It then presses pad buttons on the reader and compares the recorded outputs with the expected
 * list.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureTouchFeatureMessage.InitializeSecureTouchFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDisplayed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled
import com.squareup.cardreader.lcr.CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_ACCESSIBILITY
import com.squareup.cardreader.lcr.CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_CANCEL
import com.squareup.cardreader.lcr.CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_GENERIC_NUMBER
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_secure_touch_mode_feature_t
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import com.squareup.cardreader.lcr.StandInCardReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The reader's own PIN pad, seen from POS through the V2 secure touch feature. */
class SecureTouchFeatureV2Test {
  private val reader = StandInCardReader()
  private val session = reader.cardreader_initialize(null, null, Any())
  /**
   * The bare reader isn't used here because the test needs to read back the handle that the
   * feature gets when it initializes. Every other native call reaches the reader unchanged through
   * delegation.
   */
  private val native = FeatureHandle(reader)
  /**
   * Outputs are kept in arrival order. The final assertion compares the whole list, so any extra,
   * missing or reordered output fails the test.
   */
  private val sent = mutableListOf<SecureTouchFeatureOutput>()
  private val feature = SecureTouchFeatureV2(
    { sent += it },
    object : CardreaderPointerProvider {
      override fun cardreaderPointer(): SWIGTYPE_p_cr_cardreader_t = session
    },
    native
  )

  @Test fun buyerCancelsOnTheReadersPinPad() {
    feature.handleMessage(InitializeSecureTouchFeature, Unit)
    // This only works after the initialize message above. native.handle is a lateinit field that
    // is set inside secure_touch_initialize, so reading it earlier throws.
    reader.cr_secure_touch_mode_feature_start_secure_touch(native.handle)
    assertTrue(reader.ownsTouchScreen)

    // These are four pad steps, but the expected list has only three outputs. So the test expects
    // at least one step to send nothing to POS.
    reader.touchPinPad(CRS_STM_EVENT_BUTTON_GENERIC_NUMBER)
    reader.touchPinPad(CRS_STM_EVENT_BUTTON_ACCESSIBILITY)
    reader.touchPinPad(CRS_STM_EVENT_BUTTON_CANCEL)
    reader.finishPinEntry()

    assertEquals(
      listOf(
        OnPinAccessibilityInstructionsDisplayed,
        OnSecureTouchCanceled,
        OnPinAccessibilityInstructionsDismissed
      ),
      sent
    )
    // After finishPinEntry, the reader is expected to have given up the touch screen.
    assertFalse(reader.ownsTouchScreen)
  }

  /** Keeps the feature handle the reader gave, so the test can start PIN entry on it. */
  private class FeatureHandle(
    private val reader: StandInCardReader
  ) : SecureTouchFeatureNativeInterface by reader {
    /**
     * Set only when the feature calls secure_touch_initialize. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handle: SWIGTYPE_p_cr_secure_touch_mode_feature_t

    /**
     * Forwards to the reader with the same arguments and stores the result with also. This way the
     * feature and the test hold the same handle.
     */
    override fun secure_touch_initialize(
      cardreader: SWIGTYPE_p_cr_cardreader_t?,
      secureTouchFeature: Any?
    ): SWIGTYPE_p_cr_secure_touch_mode_feature_t =
      reader.secure_touch_initialize(cardreader, secureTouchFeature).also { handle = it }
  }
}
