package com.squareup.eventstream

/** Counts events that never made it into the queue, so the next upload can report them. */
class DroppedEventCounter {
  enum class DropType {
    /** The queue was full. */
    QUEUE_FULL,

    /** The event could not be written to the queue. */
    WRITE_FAILED
  }

  private val dropped = mutableMapOf<DropType, Int>()

  /** The counts so far, or null when nothing was dropped. */
  val counts: Map<DropType, Int>?
    @Synchronized get() = if (dropped.isEmpty()) null else dropped.toMap()

  @Synchronized fun record(type: DropType) {
    dropped[type] = (dropped[type] ?: 0) + 1
  }

  /** Takes [reported] off the counts, once the server has them. */
  @Synchronized fun remove(reported: Map<DropType, Int>) {
    for ((type, count) in reported) {
      val left = (dropped[type] ?: 0) - count
      if (left > 0) dropped[type] = left else dropped.remove(type)
    }
  }
}
