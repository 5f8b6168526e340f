/*
 * Defines a protocol-buffer request message with no fields of its own. It carries only the bytes
 * of tags it does not recognise, and those bytes pass unchanged through decode, encode, equality
 * and Parcelable transport. The companion adapter reads every tag as unknown, writes those bytes
 * back verbatim and reports their length as the whole encoded size. The builder and copy both
 * rebuild a message around the same bytes.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Asks for the seller's Square cards.
 */
class ListCardsRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListCardsRequest, ListCardsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListCardsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in an inherited field, where zero means not yet computed; if the unknown
    // bytes happen to hash to zero, the value is recomputed on each call and gives the same
    // answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no known fields the list is never filled, so every request prints as
    // ListCardsRequest{}.
    return result.joinToString(prefix = "ListCardsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): ListCardsRequest = ListCardsRequest(unknownFields)

  class Builder : Message.Builder<ListCardsRequest, Builder>() {
    override fun build(): ListCardsRequest = ListCardsRequest(unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListCardsRequest> = object : ProtoAdapter<ListCardsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListCardsRequest::class,
      "type.googleapis.com/squareup.client.bizbank.ListCardsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListCardsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListCardsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ListCardsRequest {
        // Every tag falls to the else branch, so each field read is kept as unknown bytes;
        // forEachTag returns those bytes when the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ListCardsRequest(unknownFields = unknownFields)
      }

      // Redaction drops the unknown bytes, so a redacted request encodes to zero bytes.
      override fun redact(value: ListCardsRequest): ListCardsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListCardsRequest> = AndroidMessage.newCreator<ListCardsRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
