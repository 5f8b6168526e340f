package com.squareup.securetouch

/** How secure touch PIN entry ended, or that it moved to another PIN pad. */
sealed class SecureTouchResult

/** PIN entry ended. */
sealed class FinishedSecureTouchResult : SecureTouchResult() {
  object Completed : FinishedSecureTouchResult()

  object Failed : FinishedSecureTouchResult()

  object Cancelled : FinishedSecureTouchResult()
}

/** The buyer asked for the accessibility PIN pad. */
object EnableSecureTouchAccessibilityMode : SecureTouchResult()

/** The accessibility PIN pad is laid out on screen as [keypadActive] says; the reader is told. */
data class MadeKeypadActive(val keypadActive: SecureTouchAccessibilityKeypadActive) : SecureTouchResult()

/** The reader reports that secure touch failed. */
object SecureTouchFailure : SecureTouchFeatureEvent()
