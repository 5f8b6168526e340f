package com.squareup.analytics

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** An HTTP call that got no answer: its path, the error and how long it ran. */
class FailedHttpRequestEvent(
  val protocol: String?,
  val request_uri: String?,
  exception: Exception,
  val duration_ms: Long
) : EventStreamEvent(EventStream.Name.ERROR, "Server: Call Failed") {
  val error: String = exception.toString()

  fun asBreadcrumb(): String = "$protocol $request_uri failed after $duration_ms ms: $error"
}
