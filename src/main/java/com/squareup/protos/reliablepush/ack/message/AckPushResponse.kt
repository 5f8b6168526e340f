/*
 * An empty acknowledgement reply: the message declares no fields, so everything a decoded stream
 * contains is kept only as unknown bytes. Its adapter's size, encode and decode deal with those
 * bytes alone, and equality and hashing depend only on them. copy and redact can change nothing
 * but those bytes.
 */
package com.squareup.protos.reliablepush.ack.message

import com.squareup.protos.reliablepush.ack.model.PushState
import com.squareup.protos.reliablepush.common.model.PushIdentifier
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class AckPushResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AckPushResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckPushResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so the result is always "AckPushResponse{}", even when unknown
    // bytes are present.
    return result.joinToString(prefix = "AckPushResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): AckPushResponse = AckPushResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckPushResponse> = object : ProtoAdapter<AckPushResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      AckPushResponse::class,
      "type.googleapis.com/squareup.reliablepush.ack.message.AckPushResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AckPushResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: AckPushResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AckPushResponse {
        // Every tag falls to the else branch, so a stream of any content decodes to a message
        // whose unknownFields hold all of it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return AckPushResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty message that encodes to zero bytes.
      override fun redact(value: AckPushResponse): AckPushResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
