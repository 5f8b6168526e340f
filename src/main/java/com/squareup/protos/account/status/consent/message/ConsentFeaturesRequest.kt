/*
 * A message with no declared fields. It carries only the unknown fields read from its bytes: its
 * adapter decodes them, writes them back unchanged and drops them on redaction. Equality and the
 * cached hash depend on those bytes alone.
 */
package com.squareup.protos.account.status.consent.message

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import okio.ByteString

class ConsentFeaturesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsentFeaturesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; Kotlin callers use copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConsentFeaturesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a real hash of 0
    // is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added, so the result is always "ConsentFeaturesRequest{}", whatever unknown
    // fields are held.
    return result.joinToString(prefix = "ConsentFeaturesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields
  ): ConsentFeaturesRequest = ConsentFeaturesRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConsentFeaturesRequest> = object : ProtoAdapter<ConsentFeaturesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ConsentFeaturesRequest::class,
      "type.googleapis.com/squareup.account.status.consent.message.ConsentFeaturesRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ConsentFeaturesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConsentFeaturesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConsentFeaturesRequest {
        // No tag is declared, so every field read is kept as unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return ConsentFeaturesRequest(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown fields leaves an empty message.
      override fun redact(value: ConsentFeaturesRequest): ConsentFeaturesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
