/*
 * Runs SecureTouchFeatureLegacy over a StandInCardReader with an inline executor and the
 * trampoline scheduler, so each callback runs on the test thread before the next statement. The
 * listener registered in init appends PIN entry states, feature events and the strings "enabled"
 * and "disabled" to one ordered list. The test starts secure touch, sends a keypad layout and
 * presses keys on the reader's pad. It checks that list and the reader's state after each stage.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsStmPinPadConfigType
import com.squareup.cardreader.lcr.CrsStmPinPadEventId
import com.squareup.cardreader.lcr.StandInCardReader
import com.squareup.securetouch.InitiateSecureTouch
import com.squareup.securetouch.KeypadDigitPressed
import com.squareup.securetouch.NoTouchReportingModule
import com.squareup.securetouch.PinFirstTry
import com.squareup.securetouch.SecureKey
import com.squareup.securetouch.SecureTouchFeatureEvent
import com.squareup.securetouch.SecureTouchFeatureNativeListener
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.securetouch.SecureTouchRect
import com.squareup.securetouch.SecureTouchRegularKeypadActive
import com.squareup.securetouch.SecureTouchRegularKeypadActive.Orientation.PORTRAIT
import com.squareup.securetouch.SecureTouchUserDone
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.AbstractExecutorService
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Secure PIN entry: the app's secure touch feature over the stand-in reader. */
class SecureTouchPinEntryTest {
  private val reader = StandInCardReader()
  /**
   * The feature receives this through a lambda, so every call it makes reads this one session.
   */
  private val session = CardReaderPointer(reader.cardreader_initialize(null, null, Any()))
  private val heard = mutableListOf<Any>()
  /**
   * DirectExecutor runs each task inline, and Schedulers.trampoline() runs its tasks on the
   * calling thread. Because of this, the assertions need no waiting or advancing of time.
   */
  private val feature = SecureTouchFeatureLegacy(
    { session }, reader, NoTouchReportingModule.provideTouchReporting(), DirectExecutor,
    Schedulers.trampoline()
  )

  /**
   * The listener is registered when the test is constructed, so the first event of each test is
   * already recorded. Each callback appends to heard, which mixes objects and marker strings in
   * one list.
   */
  init {
    feature.initialize(object : SecureTouchFeatureNativeListener {
      override fun hardwarePinRequested(secureTouchPinRequestData: SecureTouchPinRequestData) {
        // Keeps only the entry state rather than the whole request, so that the list can be
        // compared against PinFirstTry.
        heard += secureTouchPinRequestData.pinEntryState
      }
      override fun secureTouchFeatureEvent(secureTouchFeatureEvent: SecureTouchFeatureEvent) {
        heard += secureTouchFeatureEvent
      }
      override fun secureTouchEnabled() {
        heard += "enabled"
      }
      override fun secureTouchDisabled() {
        heard += "disabled"
      }
    })
  }

  @Test fun readerTakesThePinOnThePhoneScreen() {
    feature.onSecureTouchApplicationEvent(InitiateSecureTouch)
    // Starting secure touch is expected to report "enabled" before the first PIN request state. It
    // also hands the touch screen to the reader.
    assertEquals(listOf<Any>("enabled", PinFirstTry), heard)
    assertTrue(reader.ownsTouchScreen)

    // Only the Done key is laid out. The reader's Done button is later checked to have an x size
    // of 300.
    val done = SecureTouchRect(0, 900, 300, 1000)
    // Sending this layout is what sets the reader's pin pad to the REGULAR config and places its
    // buttons.
    feature.onSecureTouchApplicationEvent(
      SecureTouchRegularKeypadActive(mapOf(SecureKey.Done to done), PORTRAIT, 1000, 600, false)
    )
    assertEquals(CrsStmPinPadConfigType.CRS_STM_PINPAD_CONFIG_REGULAR, reader.pinPadConfigType)
    // Buttons are keyed by the event id's swig value, so the lookup uses swigValue(). getValue
    // throws if no Done button was placed.
    val button = reader.pinPadButtons.getValue(CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_DONE.swigValue())
    assertEquals(300, button.x_size.toInt())

    reader.touchPinPad(CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_GENERIC_NUMBER)
    reader.touchPinPad(CrsStmPinPadEventId.CRS_STM_EVENT_BUTTON_DONE)
    reader.finishPinEntry()
    // The three pad steps are expected to add KeypadDigitPressed, SecureTouchUserDone and then
    // "disabled", after the two entries from the start.
    assertEquals(
      listOf("enabled", PinFirstTry, KeypadDigitPressed, SecureTouchUserDone, "disabled"),
      heard
    )
    assertFalse(reader.ownsTouchScreen)
  }

  /**
   * Runs each command inline on the caller. The lifecycle methods always report a running,
   * never-terminated executor, and shutdown does nothing.
   */
  private object DirectExecutor : AbstractExecutorService() {
    override fun execute(command: Runnable) = command.run()
    override fun shutdown() = Unit
    override fun shutdownNow(): List<Runnable> = emptyList()
    override fun isShutdown() = false
    override fun isTerminated() = false
    override fun awaitTermination(timeout: Long, unit: TimeUnit) = true
  }
}
