package com.squareup.securetouch.accessibility.pinentry

import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes
import com.squareup.securetouch.MotionReleaseEventDevOnly
import com.squareup.securetouch.MotionTouchEventDevOnly
import com.squareup.securetouch.SecureTouchAccessibilityKeypadActive
import com.squareup.securetouch.SecureTouchPinEntryState
import com.squareup.securetouch.SecureTouchPoint
import com.squareup.securetouch.SecureTouchRect
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey

/**
 * The accessible PIN pad. [onKeypadActivated] reports its layout once drawn; development builds,
 * where touches reach the app, report touches through [backgroundClicks] and releases through
 * [hidingDigitsHandler] (null where they aren't expected).
 */
data class AccessibleKeypadScreen(
  val onKeypadActivated: (SecureTouchAccessibilityKeypadActive) -> Unit,
  val backgroundClicks: ((MotionTouchEventDevOnly) -> Unit)?,
  val hidingDigitsHandler: ((MotionReleaseEventDevOnly) -> Unit)?,
  val screenData: AccessibleKeypadScreenData
) : LayerRendering {

  sealed class AccessibleKeypadScreenData {
    abstract val pinEntryState: SecureTouchPinEntryState
    abstract val digitsEntered: Int

    /** The digits drawn on the pad, if any. */
    open val displayInputDigits: InputDigits get() = NoDigits

    /** The reader hasn't taken over the touch screen yet. */
    data class WaitingForReader(
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData() {
      override val digitsEntered: Int get() = 0
    }

    /** The pad's layout is to be sent to the reader once it is measured. */
    data class WaitingForKeypadLayout(
      override val pinEntryState: SecureTouchPinEntryState,
      val activatePinBypass: Boolean
    ) : AccessibleKeypadScreenData() {
      override val digitsEntered: Int get() = 0
    }

    data class HidingDigits(
      override val digitsEntered: Int,
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData()

    data class DisplayingDigits(
      override val digitsEntered: Int,
      val inputDigits: InputDigits,
      override val pinEntryState: SecureTouchPinEntryState
    ) : AccessibleKeypadScreenData() {
      override val displayInputDigits: InputDigits get() = inputDigits
    }
  }

  companion object {
    val KEY: Screen.Key<AccessibleKeypadScreen, LayerRendering> =
      @Suppress("UNCHECKED_CAST")
      (AccessibleKeypadScreen::class.asLegacyScreenKey() as Screen.Key<AccessibleKeypadScreen, LayerRendering>)
  }
}

/** Which of the pad's digit groups is drawn, and where. */
sealed class InputDigits

/** Digits one to nine, centered on [center]. */
data class DigitsOneThroughNine(val center: SecureTouchPoint) : InputDigits()

/** Digit zero at [center]. */
data class DigitZero(val center: SecureTouchPoint) : InputDigits()

object NoDigits : InputDigits()

internal operator fun SecureTouchPoint.minus(other: SecureTouchPoint): SecureTouchPoint =
  SecureTouchPoint(x - other.x, y - other.y)

/** Moves this view by [offset] from where its layout put it. */
internal fun View.moveTo(offset: SecureTouchPoint) {
  translationX = offset.x.toFloat()
  translationY = offset.y.toFloat()
}

/** Where the event happened on the screen, in whole pixels. */
internal fun MotionEvent.rawIntPoint(): SecureTouchPoint = SecureTouchPoint(rawX.toInt(), rawY.toInt())

/** The part of [view] visible on screen, in screen coordinates. */
internal fun getGlobalVisibleRect(view: View): SecureTouchRect {
  val rect = Rect()
  view.getGlobalVisibleRect(rect)
  return SecureTouchRect(rect.left, rect.top, rect.right, rect.bottom)
}

internal fun getDimensionInPx(resources: Resources, @DimenRes id: Int): Int =
  resources.getDimensionPixelSize(id)
