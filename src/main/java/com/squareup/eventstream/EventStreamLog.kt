package com.squareup.eventstream

/** Where an event stream tells of its own workings and failures. */
interface EventStreamLog {
  /** [message] is a format whose placeholders [args] fill. */
  fun log(message: String, vararg args: Any)

  fun report(throwable: Throwable)

  companion object {
    /** Tells no one. */
    @JvmField
    val NONE: EventStreamLog = object : EventStreamLog {
      override fun log(message: String, vararg args: Any) = Unit

      override fun report(throwable: Throwable) = Unit
    }
  }
}
