/*
 * Holds the reply to a contact deletion: an optional Status under tag 1 and an optional
 * BatchActionStatus under tag 2, plus unmodeled wire bytes. Values move from the constructor or
 * Builder into immutable properties. The companion ADAPTER encodes those properties in tag order
 * and decodes them back. CREATOR parcels through that same adapter. redact builds on copy, so any
 * property it does not name keeps its value.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The answer to deleting contacts.
 */
class DeleteContactsResponse(
  status: Status? = null,
  batch_action_status: BatchActionStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteContactsResponse, DeleteContactsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Wire tag 1, decoded by Status's adapter. Null means the server sent no status.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * Wire tag 2. Encode and decode keep it independent of status, so either may be present without
   * the other.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.BatchActionStatus#ADAPTER"
  )
  @JvmField
  val batch_action_status: BatchActionStatus? = batch_action_status

  /**
   * Both properties and the unknown bytes are carried over, so the builder starts as an exact copy
   * of this response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.batch_action_status = batch_action_status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes are compared first. Two responses with equal status and batch_action_status
   * still differ if they kept different unknown tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteContactsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (batch_action_status != other.batch_action_status) return false
    return true
  }

  /**
   * Folds the parts in a fixed order: the unknown-bytes hash, then times 37 plus the status hash,
   * then times 37 plus the batch_action_status hash, with null counting as 0. The result is
   * cached, so it relies on the properties never changing after construction.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (batch_action_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // Only non-null properties are listed. A response with just a status prints as
    // DeleteContactsResponse{status=...}.
    if (batch_action_status != null) result += """batch_action_status=$batch_action_status"""
    return result.joinToString(prefix = "DeleteContactsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    batch_action_status: BatchActionStatus? = this.batch_action_status,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteContactsResponse = DeleteContactsResponse(status, batch_action_status, unknownFields)

  class Builder : Message.Builder<DeleteContactsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var batch_action_status: BatchActionStatus? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun batch_action_status(batch_action_status: BatchActionStatus?): Builder {
      this.batch_action_status = batch_action_status
      return this
    }

    // buildUnknownFields supplies any unknown bytes added to this builder, including those copied
    // in by newBuilder.
    override fun build(): DeleteContactsResponse = DeleteContactsResponse(
      status = status,
      batch_action_status = batch_action_status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteContactsResponse> = object : ProtoAdapter<DeleteContactsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteContactsResponse::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteContactsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // With both properties null and no unknown bytes, the size is 0. Each present property adds
      // its own tagged size.
      override fun encodedSize(value: DeleteContactsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += BatchActionStatus.ADAPTER.encodedSizeWithTag(2, value.batch_action_status)
        return size
      }

      // Writes tag 1 before tag 2 and then the raw unknown bytes. The total must match
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: DeleteContactsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        BatchActionStatus.ADAPTER.encodeWithTag(writer, 2, value.batch_action_status)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DeleteContactsResponse {
        var status: Status? = null
        var batch_action_status: BatchActionStatus? = null
        // Tags may arrive in any order. A repeated tag overwrites the earlier value, and
        // unrecognized tags are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> batch_action_status = BatchActionStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteContactsResponse(
          status = status,
          batch_action_status = batch_action_status,
          unknownFields = unknownFields
        )
      }

      // Only status goes through its adapter's redact. batch_action_status is kept unchanged
      // because copy defaults it to the current value, and the unknown bytes are emptied.
      override fun redact(value: DeleteContactsResponse): DeleteContactsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteContactsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
