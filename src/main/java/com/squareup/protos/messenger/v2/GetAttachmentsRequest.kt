/*
 * Holds a list of int64 attachment ids as a protobuf message and moves it through the companion
 * ADAPTER, the Builder and the Android CREATOR. Decoding appends each tag-1 value to a mutable
 * list and passes it to the constructor, which runs it through immutableCopyOf. Encoding writes
 * every id under its own tag 1 and then appends the unknown bytes kept from decoding.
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
import okio.ByteString

/**
 * Asks for the attachments of the given ids.
 */
class GetAttachmentsRequest(
  attachment_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetAttachmentsRequest, GetAttachmentsRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list is the unset state. It encodes to no bytes and toString leaves it out, so a
   * message with no ids prints GetAttachmentsRequest{}.
   */
  @JvmField
  val attachment_ids: List<Long> = immutableCopyOf("attachment_ids", attachment_ids)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder gets the same list object this message holds, not a new one.
    builder.attachment_ids = attachment_ids
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetAttachmentsRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (attachment_ids != other.attachment_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + attachment_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attachment_ids.isNotEmpty()) result += """attachment_ids=$attachment_ids"""
    return result.joinToString(prefix = "GetAttachmentsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    attachment_ids: List<Long> = this.attachment_ids,
    unknownFields: ByteString = this.unknownFields()
  ): GetAttachmentsRequest = GetAttachmentsRequest(attachment_ids, unknownFields)

  class Builder : Message.Builder<GetAttachmentsRequest, Builder>() {
    @JvmField
    var attachment_ids: List<Long> = emptyList()

    // checkElementsNotNull runs only in this setter. Assigning the @JvmField directly skips the
    // check, and build() passes that list to the constructor as is.
    fun attachment_ids(attachment_ids: List<Long>): Builder {
      checkElementsNotNull(attachment_ids)
      this.attachment_ids = attachment_ids
      return this
    }

    override fun build(): GetAttachmentsRequest = GetAttachmentsRequest(
      attachment_ids = attachment_ids,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetAttachmentsRequest> = object : ProtoAdapter<GetAttachmentsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetAttachmentsRequest::class,
      "type.googleapis.com/squareup.messenger.v2.GetAttachmentsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // asRepeated gives every id its own key, not one packed run. Ids 5 and 7 take 4 bytes, a key
      // byte and a one-byte varint each, while a negative id needs a 10-byte varint plus its key.
      override fun encodedSize(value: GetAttachmentsRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.attachment_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetAttachmentsRequest) {
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.attachment_ids)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetAttachmentsRequest {
        val attachment_ids = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Ids keep the order in which their tags arrive, and duplicates stay as separate
            // entries.
            1 -> attachment_ids.add(ProtoAdapter.INT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetAttachmentsRequest(
          attachment_ids = attachment_ids,
          unknownFields = unknownFields
        )
      }

      // Ids are plain numbers and stay in the redacted copy. Only the unknown bytes are dropped.
      override fun redact(value: GetAttachmentsRequest): GetAttachmentsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetAttachmentsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
