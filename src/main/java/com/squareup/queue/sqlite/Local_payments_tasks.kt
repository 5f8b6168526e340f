/*
 * Models one row of the local payments tasks table: the row id, the entry id, a millisecond
 * timestamp and the payload bytes. equals, hashCode and toString are overridden so that the
 * ByteArray is compared, hashed and printed by its contents rather than by reference.
 */
package com.squareup.queue.sqlite

data class Local_payments_tasks(
  val _id: Long,
  val entry_id: String,
  val timestamp_ms: Long,
  val data_: ByteArray
) {

  override fun toString(): String = """
  |Local_payments_tasks [
  |  _id: $_id
  |  entry_id: $entry_id
  |  timestamp_ms: $timestamp_ms
  |  data_: ${data_.contentToString()}
  |]
  """.trimMargin()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Local_payments_tasks) return false
    if (_id != other._id) return false
    if (entry_id != other.entry_id) return false
    if (timestamp_ms != other.timestamp_ms) return false
    if (!data_.contentEquals(other.data_)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = _id.hashCode()
    result = 31 * result + (entry_id.hashCode())
    result = 31 * result + (timestamp_ms.hashCode())
    // contentHashCode matches the contentEquals check in equals.
    result = 31 * result + (data_.contentHashCode())
    return result
  }
}
