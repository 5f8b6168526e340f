/*
 * Holds one queued payment row: an optional row id, the entry id, a timestamp in milliseconds and
 * the raw payload bytes, exposed through accessor methods that satisfy QueueStoreEntry. Equality
 * and hashing are written by hand so that the byte array is compared by content, since a data
 * class compares arrays by reference. newStoredPaymentsEntry always leaves the id null, while the
 * test factory sets it directly.
 */
package com.squareup.queue.sqlite

data class StoredPaymentsEntry(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val data: ByteArray
) : QueueStoreEntry {

  fun _id(): Long? {
    return _id
  }

  override fun entry_id(): String {
    return entryId
  }

  override fun timestamp_ms(): Long {
    return timestampMs
  }

  fun data(): ByteArray {
    return data
  }

  /**
   * The class check comes before the cast, so null, other types and subclasses all give false; two
   * entries whose data sit in different arrays with the same bytes are equal.
   */
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      this::class.java != other?.javaClass -> false

      _id != (other as StoredPaymentsEntry)._id -> false
      entryId != other.entryId -> false
      timestampMs != other.timestampMs -> false
      !data.contentEquals(other.data) -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    // A null id contributes 0, and every field equals compares also feeds the hash, so equal
    // entries always hash alike.
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + data.contentHashCode()
    return result
  }

  /**
   * Leaves out the id and payload bytes, giving only the entry id and timestamp after the prefix.
   */
  fun logAs(prefix: String): String {
    return "$prefix: entry id $entryId, timestamp $timestampMs"
  }

  companion object {
    @JvmStatic
    fun newStoredPaymentsEntry(
      entryId: String,
      timestampMs: Long,
      data: ByteArray
    ): StoredPaymentsEntry {
      return StoredPaymentsEntry(
          _id = null,
          entryId = entryId,
          timestampMs = timestampMs,
          data = data
      )
    }

    /**
     * Builds an entry with an explicit row id.
     */
    @JvmStatic
    fun newStoredPaymentsEntryForTest(
      _id: Long?,
      entryId: String,
      timestampMs: Long,
      data: ByteArray
    ): StoredPaymentsEntry {
      return StoredPaymentsEntry(
          _id = _id,
          entryId = entryId,
          timestampMs = timestampMs,
          data = data
      )
    }
  }
}
