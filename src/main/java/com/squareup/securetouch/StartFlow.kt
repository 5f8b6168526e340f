package com.squareup.securetouch

/**
 * Indicates that the secure touch PIN pad flow has started.
 */
data class StartFlow(
  val attempt: Int?
) : SecureTouchAnalyticsLogEvent(
    SecureTouchAnalyticsEventType.READER,
    "Start secure touch flow",
    paymentAttemptIndex = attempt
)
