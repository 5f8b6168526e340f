package com.squareup.push

/** A message received from a push service, with its free-form payload. */
data class PushServiceMessage(
  val id: String,
  val data: Map<String, String>,
  /** When the server sent it, in milliseconds since the epoch. */
  val serverTimestamp: Long,
  val receivedByAppUptimeMillis: Long,
  /** The device hands messages straight to the app, so it received them at the same time. */
  val receivedByDeviceUptimeMillis: Long = receivedByAppUptimeMillis
)
