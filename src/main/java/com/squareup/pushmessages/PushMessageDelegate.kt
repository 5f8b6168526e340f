package com.squareup.pushmessages

import io.reactivex.Observable

/** The push messages the app receives, by kind. */
interface PushMessageDelegate {
  /** Emits each message of [clazz] (or a subclass) received from now on. */
  fun <T : PushMessage> observe(clazz: Class<T>): Observable<T>

  /** As [observe], with when the message was sent and received. */
  fun <T : PushMessage> observeWithDetails(clazz: Class<T>): Observable<PushMessageDetails<T>>
}

/**
 * A push [message] with when the server sent it ([serverTimestamp], milliseconds since the epoch)
 * and when the app and the device received it (uptime milliseconds).
 */
data class PushMessageDetails<out T : PushMessage>(
  val message: T,
  val serverTimestamp: Long,
  val receivedByAppUptimeMillis: Long,
  val receivedByDeviceUptimeMillis: Long
)
