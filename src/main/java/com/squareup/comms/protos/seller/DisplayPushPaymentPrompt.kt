/*
 * A proto2 Wire message with no declared fields and no builder, so its only content is the unknown
 * fields it is constructed or decoded with. ADAPTER copies those bytes out on encode and collects
 * every tag into them on decode. Equality, hashing and copy all work on that one value.
 */
package com.squareup.comms.protos.seller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Tells the buyer-facing display to prompt for a push payment. The code reads none of its fields,
 * so it carries only what it is given, kept as unknown fields through a round trip.
 */
class DisplayPushPaymentPrompt(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayPushPaymentPrompt, Nothing>(ADAPTER, unknownFields) {
  /**
   * Nothing as the builder type means no builder exists. A Java call gets AssertionError, and
   * Kotlin code cannot call it.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayPushPaymentPrompt) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class field. An unknown-field hash of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The list stays empty, so every instance prints DisplayPushPaymentPrompt{} whatever its unknown
   * fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "DisplayPushPaymentPrompt{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): DisplayPushPaymentPrompt = DisplayPushPaymentPrompt(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayPushPaymentPrompt> = object : ProtoAdapter<DisplayPushPaymentPrompt>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayPushPaymentPrompt::class,
      "type.googleapis.com/squareup.comms.DisplayPushPaymentPrompt",
      Syntax.PROTO_2,
      null
    ) {
      // The encoded size is exactly the unknown-field bytes, so an empty prompt encodes to zero
      // bytes.
      override fun encodedSize(value: DisplayPushPaymentPrompt): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayPushPaymentPrompt) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayPushPaymentPrompt {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return DisplayPushPaymentPrompt(
          unknownFields = unknownFields
        )
      }

      // Redacting leaves a prompt equal to DisplayPushPaymentPrompt().
      override fun redact(value: DisplayPushPaymentPrompt): DisplayPushPaymentPrompt = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
