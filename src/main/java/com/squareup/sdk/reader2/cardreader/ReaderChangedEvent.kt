package com.squareup.sdk.reader2.cardreader

/**
 * Pairs a reader with the kind of change. Equality covers both fields, so it depends on
 * ReaderInfo.equals.
 */
internal class ReaderChangedEvent(
  val change: Change,
  val reader: ReaderInfo
) {
  enum class Change {
    /** Notifies that a reader has been added. */
    ADDED,

    /** Notify that a reader's state has changed. */
    CHANGED_STATE,

    /** Notifies that the reader is running low on battery. */
    BATTERY_THRESHOLD,

    /** Notify that the reader has begun charging or has stopped charging. */
    BATTERY_CHARGING,

    /** Notify the progress of a firmware update. */
    FIRMWARE_PROGRESS,

    /** Notify that a reader was removed. */
    REMOVED
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as ReaderChangedEvent

    if (change != other.change) return false
    if (reader != other.reader) return false

    return true
  }

  /**
   * Computed as 31 * change hash + reader hash, covering the same fields that equals compares.
   */
  override fun hashCode(): Int {
    var result = change.hashCode()
    result = 31 * result + reader.hashCode()
    return result
  }

  override fun toString(): String {
    return "ReaderChangedEvent(change=$change, reader=$reader)"
  }
}
