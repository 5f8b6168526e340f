/*
 * Carries the errors returned for a latency save as repeated tag 1, and converts them to and from
 * protobuf bytes through the companion ADAPTER. decode appends one Error per tag 1 occurrence and
 * keeps every other tag as unknown bytes; encode writes the list and then those bytes. An empty
 * list is the default, and toString then prints no errors entry at all. equals and hashCode
 * compare the list and unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import kotlin.DeprecationLevel
import okio.ByteString

class SaveNewOrderPushLatencyResponse(
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SaveNewOrderPushLatencyResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is passed through immutableCopyOf under the name errors before it is
   * stored here.
   */
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SaveNewOrderPushLatencyResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality depends on order, so the same errors in a different order make two responses
    // unequal.
    if (errors != other.errors) return false
    return true
  }

  /**
   * The cached value in super.hashCode is reused unless it is 0, in which case it is computed
   * again.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + errors.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no errors the output is SaveNewOrderPushLatencyResponse{}.
    if (errors.isNotEmpty()) result += """errors=$errors"""
    return result.joinToString(prefix = "SaveNewOrderPushLatencyResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    errors: List<Error> = this.errors,
    unknownFields: ByteString = this.unknownFields
  ): SaveNewOrderPushLatencyResponse = SaveNewOrderPushLatencyResponse(errors, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SaveNewOrderPushLatencyResponse> = object : ProtoAdapter<SaveNewOrderPushLatencyResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SaveNewOrderPushLatencyResponse::class,
      "type.googleapis.com/squareup.orders.notifier.service.SaveNewOrderPushLatencyResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SaveNewOrderPushLatencyResponse): Int {
        var size = value.unknownFields.size
        // A repeated message field is written as one tagged, length-prefixed entry per Error, and
        // the size sum counts the same entries; an empty list adds nothing.
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SaveNewOrderPushLatencyResponse) {
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.errors)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SaveNewOrderPushLatencyResponse {
        val errors = mutableListOf<Error>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Errors keep the order they had in the input because each one is appended as it is
            // read.
            1 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SaveNewOrderPushLatencyResponse(
          errors = errors,
          unknownFields = unknownFields
        )
      }

      // Each Error is redacted through its own adapter and the unknown bytes are discarded.
      override fun redact(value: SaveNewOrderPushLatencyResponse): SaveNewOrderPushLatencyResponse = value.copy(
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
