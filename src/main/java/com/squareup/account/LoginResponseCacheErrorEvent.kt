package com.squareup.account

import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * The sign-in cache failed to read or write: [errorMessage] of the failure, what was being done
 * ([detail]), the [eventId] tying it to the local log, and the state of the encrypted cache.
 */
class LoginResponseCacheErrorEvent(
  @JvmField val errorMessage: String?,
  @JvmField val detail: String,
  @JvmField val eventId: String,
  @JvmField val usingEncryptedCache: Boolean,
  @JvmField val encryptedFileExists: Boolean
) : EventStreamEvent(EventStream.Name.ERROR, "Login Response Cache Error")
