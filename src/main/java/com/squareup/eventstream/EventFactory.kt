package com.squareup.eventstream

/**
 * Turns a logged event [E] into the wire event [W] that is queued and uploaded, adding what the
 * stream knows of the app and device from its state [S].
 */
interface EventFactory<W, E, S> {
  fun create(
    eventToLog: E,
    enqueuedAtMillis: Long,
    uptimeMillis: Long
  ): W

  /** What the stream adds to every event; callers may change it. */
  fun state(): S
}
