/*
 * Holds one row of the pending captures queue: a nullable database id, an entry id, a timestamp
 * and an opaque byte payload. Equality and hashing compare the payload by content, and the
 * factories turn a null entry id into an empty string.
 */
package com.squareup.queue.sqlite

import com.squareup.util.Strings
import java.util.Arrays

/**
 * An entry of the pending captures queue, as stored by [PendingCapturesSqliteStore].
 */
data class PendingCapturesEntry(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  /* Arbitrary application data that provides additional information to clients using the store. */
  val data: ByteArray
) : QueueStoreEntry {

  fun _id(): Long? = _id

  override fun entry_id(): String = entryId

  override fun timestamp_ms(): Long = timestampMs

  fun data(): ByteArray = data

  /**
   * Data-class equality would compare the ByteArray by reference, so two entries with equal bytes
   * in different arrays would differ; Arrays.equals compares the contents instead.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as PendingCapturesEntry

    if (_id != other._id) return false
    if (entryId != other.entryId) return false
    if (timestampMs != other.timestampMs) return false
    if (!Arrays.equals(data, other.data)) return false

    return true
  }

  /**
   * Mixes the same four fields as equals, hashing data by content, so equal entries always hash
   * alike.
   */
  override fun hashCode(): Int {
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + Arrays.hashCode(data)
    return result
  }

  fun logAs(prefix: String): String {
    // An empty entry id prints as "none", e.g. logAs("insert") with id "" and timestamp 5 gives
    // "insert: entry id none, timestamp 5".
    return "$prefix: entry id ${if (entry_id().isEmpty()) "none" else entry_id()}, timestamp $timestampMs"
  }

  companion object {

    /**
     * Leaves _id null; the store's insert passes only entryId, timestampMs and data to the query.
     */
    @JvmStatic fun newPendingCapturesEntry(
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ) = PendingCapturesEntry(null, Strings.nullToEmpty(entryId), timestampMs, data)

    /**
     * Same as newPendingCapturesEntry but lets a test set _id.
     */
    @JvmStatic fun newPendingCapturesEntryForTest(
      _id: Long?,
      entryId: String?,
      timestampMs: Long,
      data: ByteArray
    ) = PendingCapturesEntry(_id, Strings.nullToEmpty(entryId), timestampMs, data)
  }
}
