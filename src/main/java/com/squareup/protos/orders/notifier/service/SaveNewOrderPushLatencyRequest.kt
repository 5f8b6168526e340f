/*
 * Carries an optional latency in milliseconds as an int64 at tag 1, and converts it to and from
 * protobuf bytes through the companion ADAPTER. decode reads tag 1 into a local, keeps any other
 * tag as unknown bytes, then builds the message. encode writes tag 1 followed by those unknown
 * bytes. equals, hashCode, toString and copy all key on latency_milliseconds and unknownFields.
 */
package com.squareup.protos.orders.notifier.service

import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * A null latency_milliseconds means tag 1 was absent and is kept apart from 0, which is unequal to
 * null and prints as latency_milliseconds=0.
 */
class SaveNewOrderPushLatencyRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val latency_milliseconds: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SaveNewOrderPushLatencyRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SaveNewOrderPushLatencyRequest) return false
    // Unknown bytes take part in equality, so equal latencies can still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (latency_milliseconds != other.latency_milliseconds) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null latency adds 0 here, as does 0L, whose hash is 0, so those two hash alike while
      // equals still separates them.
      result = result * 37 + (latency_milliseconds?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no latency the output is SaveNewOrderPushLatencyRequest{}.
    latency_milliseconds?.let { result += """latency_milliseconds=$it""" }
    return result.joinToString(prefix = "SaveNewOrderPushLatencyRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    latency_milliseconds: Long? = this.latency_milliseconds,
    unknownFields: ByteString = this.unknownFields
  ): SaveNewOrderPushLatencyRequest = SaveNewOrderPushLatencyRequest(latency_milliseconds, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SaveNewOrderPushLatencyRequest> = object : ProtoAdapter<SaveNewOrderPushLatencyRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SaveNewOrderPushLatencyRequest::class,
      "type.googleapis.com/squareup.orders.notifier.service.SaveNewOrderPushLatencyRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SaveNewOrderPushLatencyRequest): Int {
        var size = value.unknownFields.size
        // INT64 is a varint, so the size grows with the value; a negative latency takes the full
        // ten bytes.
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.latency_milliseconds)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SaveNewOrderPushLatencyRequest) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.latency_milliseconds)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SaveNewOrderPushLatencyRequest {
        var latency_milliseconds: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read is kept.
            1 -> latency_milliseconds = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SaveNewOrderPushLatencyRequest(
          latency_milliseconds = latency_milliseconds,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are removed; latency_milliseconds passes redaction unchanged.
      override fun redact(value: SaveNewOrderPushLatencyRequest): SaveNewOrderPushLatencyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
