package com.squareup.eventstream

/** Where an event stream tells of its own workings and failures. */
interface EventStreamLog {
  fun log(message: String)

  fun report(throwable: Throwable)

  companion object {
    /** Tells no one. */
    @JvmField
    val NONE: EventStreamLog = object : EventStreamLog {
      override fun log(message: String) = Unit

      override fun report(throwable: Throwable) = Unit
    }
  }
}
