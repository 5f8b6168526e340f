package com.squareup.securetouch

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An event of the secure touch PIN pad flow, for the event stream. */
abstract class SecureTouchAnalyticsEvent(
  value: String
) : EventStreamEvent(EventStream.Name.ACTION, "Secure Touch: $value")

/** Which side of the secure touch flow an event comes from. */
enum class SecureTouchAnalyticsEventType {
  /** The reader (its secure touch feature). */
  READER,
}

/**
 * A secure touch event with its side, what happened and, within a payment, the number of the
 * payment attempt.
 */
abstract class SecureTouchAnalyticsLogEvent(
  type: SecureTouchAnalyticsEventType,
  description: String,
  paymentAttemptIndex: Int? = null
) : SecureTouchAnalyticsEvent(description) {
  val secure_touch_event_type: String = type.name
  val secure_touch_event_description: String = description
  val secure_touch_payment_attempt_index: Int? = paymentAttemptIndex
}

/** Where the secure touch flow's events are logged. */
interface SecureTouchEventStreamLogger {
  fun logEvent(event: SecureTouchAnalyticsEvent)
}
