package com.squareup.queue.sqlite

import com.squareup.util.Strings
import java.util.Arrays

/**
 * An entry of the tasks queue, as stored by [TasksSqliteStore]. [isLocalPayment] is 1 for a local
 * payment's task and 0 otherwise.
 */
data class TasksEntry(
  val _id: Long?,
  val entryId: String,
  val timestampMs: Long,
  val isLocalPayment: Long,
  /* The serialized task. */
  val data: ByteArray
) : QueueStoreEntry {

  fun _id(): Long? = _id

  override fun entry_id(): String = entryId

  override fun timestamp_ms(): Long = timestampMs

  fun is_local_payment(): Boolean = isLocalPayment != 0L

  fun data(): ByteArray = data

  /** Compares data by content, which data-class equality would compare by reference. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TasksEntry) return false
    return _id == other._id && entryId == other.entryId && timestampMs == other.timestampMs &&
        isLocalPayment == other.isLocalPayment && Arrays.equals(data, other.data)
  }

  override fun hashCode(): Int {
    var result = _id?.hashCode() ?: 0
    result = 31 * result + entryId.hashCode()
    result = 31 * result + timestampMs.hashCode()
    result = 31 * result + isLocalPayment.hashCode()
    result = 31 * result + Arrays.hashCode(data)
    return result
  }

  fun logAs(prefix: String): String {
    return "$prefix: entry id ${if (entryId.isEmpty()) "none" else entryId}, " +
        "timestamp $timestampMs, isLocalPayment ${is_local_payment()}"
  }

  companion object {
    /** An entry not stored yet (no _id); a null entry id is stored as an empty string. */
    @JvmStatic fun newTasksEntry(
      entryId: String?,
      timestampMs: Long,
      isLocalPayment: Boolean,
      data: ByteArray
    ) = TasksEntry(null, Strings.nullToEmpty(entryId), timestampMs, if (isLocalPayment) 1L else 0L,
        data)
  }
}
