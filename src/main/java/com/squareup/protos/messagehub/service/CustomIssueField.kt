/*
 * An immutable message of three nullable strings under tags 1 to 3. Its ADAPTER is built by
 * reflection from the annotations, and it has no usable builder. Messages with equal strings and
 * equal unknown bytes compare and hash alike.
 */
package com.squareup.protos.messagehub.service

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One field a new support conversation carries: its key, data type and value. The project's own
 * message: its fields' tags are the project's.
 */
class CustomIssueField(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val issue_key: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val issue_data_type: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val issue_data_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CustomIssueField, Nothing>(ADAPTER, unknownFields) {
  /**
   * Java callers that reach this get AssertionError; changed copies come from a fresh constructor
   * call.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean =
    other is CustomIssueField && unknownFields() == other.unknownFields() &&
    issue_key == other.issue_key &&
    issue_data_type == other.issue_data_type &&
    issue_data_value == other.issue_data_value

  /**
   * listOf accepts null entries, and a null element counts as 0 in the list hash, so an absent
   * string hashes consistently.
   */
  override fun hashCode(): Int = listOf<Any?>(unknownFields(), issue_key, issue_data_type, issue_data_value).hashCode()

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CustomIssueField> = ProtoAdapter.newMessageAdapter(CustomIssueField::class.java)

    private const val serialVersionUID: Long = 0L
  }
}
