/*
 * Holds one row of the store-and-forward table as an immutable value.
 */
package com.squareup.queue.sqlite

data class Store_and_forward(
  val _id: Long,
  val entry_id: String,
  val timestamp_ms: Long,
  val data_: ByteArray
) {
  /**
   * Prints the data bytes' contents instead of the array reference.
   */
  override fun toString(): String = """
  |Store_and_forward [
  |  _id: ${_id}
  |  entry_id: $entry_id
  |  timestamp_ms: $timestamp_ms
  |  data_: ${data_.contentToString()}
  |]
  """.trimMargin()
}
