/*
 * Holds one pending capture row; toString prints the byte payload's contents rather than the
 * array's identity.
 */
package com.squareup.queue.sqlite

data class Pending_captures(
  val _id: Long,
  val entry_id: kotlin.String,
  val timestamp_ms: kotlin.Long,
  val data_: kotlin.ByteArray
) {
  override fun toString(): kotlin.String =
      """
      |Pending_captures [
      |  _id: $_id
      |  entry_id: $entry_id
      |  timestamp_ms: $timestamp_ms
      |  data_: ${data_.contentToString()}
      |]
      """.trimMargin()
}
