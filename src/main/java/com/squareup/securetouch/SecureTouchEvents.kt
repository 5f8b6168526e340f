package com.squareup.securetouch

/** A key of the secure touch PIN pad, or one of its areas. */
enum class SecureKey {
  Zero,
  One,
  Two,
  Three,
  Four,
  Five,
  Six,
  Seven,
  Eight,
  Nine,
  Done,
  Cancel,
  Clear,
  Delete,
  Accessibility,
  AccessibilityKeypadArea,
  EmptySpace
}

/** A rectangle on screen, in pixels. */
data class SecureTouchRect(
  val left: Int,
  val top: Int,
  val right: Int,
  val bottom: Int
)

/** A point on screen, in pixels. */
data class SecureTouchPoint(
  val x: Int,
  val y: Int
)

/** Which accessibility PIN pad the reader centers on the buyer's touch. */
enum class AccessibilityKeypadType {
  KeypadOneThroughNine,
  KeypadZero
}

// --- What the reader tells the app.

/** The buyer pressed a digit (which one stays in the reader). */
object KeypadDigitPressed : SecureTouchFeatureEvent()

object KeypadDeletePressed : SecureTouchFeatureEvent()

object KeypadClearPressed : SecureTouchFeatureEvent()

object KeypadAccessibilityPressed : SecureTouchFeatureEvent()

/** The buyer finished entering the PIN. */
object SecureTouchUserDone : SecureTouchFeatureEvent()

/** The buyer canceled PIN entry, by the cancel button or by a swipe. */
sealed class SecureTouchUserCancelled : SecureTouchFeatureEvent() {
  object SecureTouchUserButtonCancelled : SecureTouchUserCancelled()

  object SecureTouchUserSwipeCancelled : SecureTouchUserCancelled()
}

/** The buyer did something the PIN pad doesn't accept. */
sealed class KeypadInvalidAction : SecureTouchFeatureEvent() {
  object Error : KeypadInvalidAction()

  object TooManyDigits : KeypadInvalidAction()

  object TooFewDigits : KeypadInvalidAction()
}

/** The accessibility PIN pad is centered at [center]. */
data class AccessibilityKeypadCenter(
  val center: SecureTouchPoint,
  val keypadType: AccessibilityKeypadType
) : SecureTouchFeatureEvent()

/** The reader has taken over the touch screen for PIN entry. */
object SecureTouchEnabled : SecureTouchFeatureEvent()

/** The reader has handed the touch screen back. */
object SecureTouchDisabled : SecureTouchFeatureEvent()

// --- What the app tells the reader.

/** Start secure touch PIN entry. */
object InitiateSecureTouch : SecureTouchApplicationEvent()

/** A PIN pad is on screen: where its keys are, and whether the PIN may be skipped. */
abstract class SecureTouchKeypadActive : SecureTouchApplicationEvent() {
  abstract val coordinates: Map<SecureKey, SecureTouchRect>
  abstract val activatePinBypass: Boolean
}

/** The regular PIN pad, laid out on a screen of [gestureWidth] by [gestureHeight]. */
data class SecureTouchRegularKeypadActive(
  val keymap: Map<SecureKey, SecureTouchRect>,
  val orientation: Orientation,
  val gestureHeight: Int,
  val gestureWidth: Int,
  override val activatePinBypass: Boolean
) : SecureTouchKeypadActive() {
  enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    REVERSE_PORTRAIT,
    REVERSE_LANDSCAPE
  }

  override val coordinates: Map<SecureKey, SecureTouchRect> get() = keymap
  val screenWidth: Int get() = gestureWidth
  val screenHeight: Int get() = gestureHeight
}

/** The accessibility PIN pad, with its border and the radius of its center digit. */
data class SecureTouchAccessibilityKeypadActive(
  val occludableRects: Map<SecureKey, SecureTouchRect>,
  val clampDistancePx: Int,
  val digitRadiusPx: Int,
  val oneTimeTapsAndHoldsAllowed: Boolean
) : SecureTouchKeypadActive() {
  override val coordinates: Map<SecureKey, SecureTouchRect> get() = occludableRects
  override val activatePinBypass: Boolean get() = oneTimeTapsAndHoldsAllowed
  val keypadBorderSize: Int get() = clampDistancePx
  val keypadDigitRadius: Int get() = digitRadiusPx
}

/**
 * A touch went down at [pointUp] outside the PIN pad's keys. Only development builds (where
 * touches reach the app) report these; the reader owns the touch screen otherwise.
 */
data class MotionTouchEventDevOnly(val pointUp: SecureTouchPoint) : SecureTouchResult() {
  val atSecureTouchPoint: SecureTouchPoint get() = pointUp
}

/** A touch was released at [pointUp]; see [MotionTouchEventDevOnly]. */
data class MotionReleaseEventDevOnly(val pointUp: SecureTouchPoint) : SecureTouchResult() {
  val atSecureTouchPoint: SecureTouchPoint get() = pointUp
}
