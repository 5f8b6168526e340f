package com.squareup.securetouch

import javax.inject.Inject

/**
 * Logs one secure touch PIN entry's events, each tagged with the payment attempt it belongs to
 * (where it belongs to one).
 */
class SecureTouchAnalyticsLogger(
  private val eventStreamLogger: SecureTouchEventStreamLogger,
  private val paymentAttemptIndex: Int?
) {
  /** PIN entry starts. */
  fun logStartFlow() {
    eventStreamLogger.logEvent(StartFlow(paymentAttemptIndex))
  }

  /** PIN entry ended or moved to another PIN pad as [result] says. */
  fun logResult(result: SecureTouchResult) {
    val description = when (result) {
      FinishedSecureTouchResult.Completed -> "PIN entry completed"
      FinishedSecureTouchResult.Failed -> "PIN entry failed"
      FinishedSecureTouchResult.Cancelled -> "PIN entry cancelled"
      EnableSecureTouchAccessibilityMode -> "Accessibility mode requested"
      is MadeKeypadActive -> "Accessibility keypad active"
      // Development builds' touches aren't PIN entry events.
      is MotionTouchEventDevOnly, is MotionReleaseEventDevOnly -> return
    }
    eventStreamLogger.logEvent(SecureTouchResultEvent(description, paymentAttemptIndex))
  }

  private class SecureTouchResultEvent(
    description: String,
    paymentAttemptIndex: Int?
  ) : SecureTouchAnalyticsLogEvent(SecureTouchAnalyticsEventType.READER, description, paymentAttemptIndex)

  class Factory @Inject constructor(
    private val eventStreamLogger: SecureTouchEventStreamLogger
  ) {
    fun create(paymentAttemptIndex: Int? = null): SecureTouchAnalyticsLogger =
      SecureTouchAnalyticsLogger(eventStreamLogger, paymentAttemptIndex)
  }
}
