package com.squareup.account

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/** A step of the sign-in cache, logged when its verbose logging is on. */
class LoginResponseCacheEvent(
  @JvmField val detail: String
) : EventStreamEvent(EventStream.Name.STATUS, "Login Response Cache")
