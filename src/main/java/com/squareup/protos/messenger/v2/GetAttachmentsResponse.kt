/*
 * Holds an optional status and a list of Attachment messages, and converts them to and from
 * protobuf bytes through the companion ADAPTER. Each Attachment is encoded and decoded by
 * Attachment.ADAPTER. This adapter only frames them under tag 2, one key and one length per
 * element, after tag 1 and before the unknown bytes kept from decoding. Builder, copy and the
 * Parcelable CREATOR all rebuild through the same constructor, where the list passes through
 * immutableCopyOf.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The attachments asked for.
 */
class GetAttachmentsResponse(
  status: Status? = null,
  attachments: List<Attachment> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetAttachmentsResponse, GetAttachmentsResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Attachment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list means no attachments. Nothing is encoded for it and toString leaves it out.
   */
  @JvmField
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.attachments = attachments
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Lists are compared element by element in order, so the same attachments in another order make
   * two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAttachmentsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (attachments != other.attachments) return false
    return true
  }

  /**
   * The hash takes status before attachments. An empty list still contributes its List hash of 1
   * rather than 0. A total of 0 is never cached, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + attachments.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    return result.joinToString(prefix = "GetAttachmentsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    attachments: List<Attachment> = this.attachments,
    unknownFields: ByteString = this.unknownFields()
  ): GetAttachmentsResponse = GetAttachmentsResponse(status, attachments, unknownFields)

  class Builder : Message.Builder<GetAttachmentsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var attachments: List<Attachment> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // checkElementsNotNull rejects a list that holds nulls here. Writing the field directly skips
    // that check.
    fun attachments(attachments: List<Attachment>): Builder {
      checkElementsNotNull(attachments)
      this.attachments = attachments
      return this
    }

    override fun build(): GetAttachmentsResponse = GetAttachmentsResponse(
      status = status,
      attachments = attachments,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetAttachmentsResponse> = object : ProtoAdapter<GetAttachmentsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetAttachmentsResponse::class,
      "type.googleapis.com/squareup.messenger.v2.GetAttachmentsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Each attachment adds its own encoded size plus a key byte and a length prefix. A null
      // status adds 0.
      override fun encodedSize(value: GetAttachmentsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(2, value.attachments)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetAttachmentsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.attachments)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetAttachmentsResponse {
        var status: Status? = null
        val attachments = mutableListOf<Attachment>()
        // Attachments are appended in arrival order even when tag 2 is interleaved with tag 1. A
        // second tag 1 replaces the earlier status.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> attachments.add(Attachment.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAttachmentsResponse(
          status = status,
          attachments = attachments,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into the nested messages: status goes through Status.ADAPTER, and each
      // attachment goes through Attachment.ADAPTER via redactElements. Unknown bytes are dropped.
      // What ends up hidden depends on those adapters.
      override fun redact(value: GetAttachmentsResponse): GetAttachmentsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetAttachmentsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
