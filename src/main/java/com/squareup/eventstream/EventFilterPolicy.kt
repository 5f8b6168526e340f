package com.squareup.eventstream

/** Decides which events may be logged at all, e.g. by the user's consent. */
fun interface EventFilterPolicy<E> {
  fun shouldLog(event: E): Boolean

  companion object {
    /** Logs every event. */
    @JvmStatic
    fun <E> allowAll(): EventFilterPolicy<E> = EventFilterPolicy { true }
  }
}
