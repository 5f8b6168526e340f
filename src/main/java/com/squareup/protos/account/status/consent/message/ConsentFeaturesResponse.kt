/*
 * A message with two optional flags, tags 1 and 2. A null flag means the field was absent, and a
 * null is not the same as false. The adapter writes each flag that is present and then the
 * unknown-field bytes. When reading, it fills the flags and keeps any other tag as unknown bytes.
 * Redaction keeps both flags and drops only the unknown fields.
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

class ConsentFeaturesResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val should_initialize_consent_library: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val should_enable_consent_handling: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ConsentFeaturesResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConsentFeaturesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // A null flag and a false flag differ here, so a message that omits a field is not equal to
    // one that sends false.
    if (should_initialize_consent_library != other.should_initialize_consent_library) return false
    if (should_enable_consent_handling != other.should_enable_consent_handling) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for an absent flag. For
      // example, with unknown-field hash u, first flag hash a and second flag absent, the result
      // is (u*37+a)*37+0. The result is cached after the first call.
      result = result * 37 + (should_initialize_consent_library?.hashCode() ?: 0)
      result = result * 37 + (should_enable_consent_handling?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only flags that are present are listed. For example, only the first set to true gives
    // "ConsentFeaturesResponse{should_initialize_consent_library=true}".
    should_initialize_consent_library?.let { result += """should_initialize_consent_library=$it""" }
    should_enable_consent_handling?.let { result += """should_enable_consent_handling=$it""" }
    return result.joinToString(prefix = "ConsentFeaturesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    should_initialize_consent_library: Boolean? = this.should_initialize_consent_library,
    should_enable_consent_handling: Boolean? = this.should_enable_consent_handling,
    unknownFields: ByteString = this.unknownFields
  ): ConsentFeaturesResponse = ConsentFeaturesResponse(should_initialize_consent_library, should_enable_consent_handling, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ConsentFeaturesResponse> = object : ProtoAdapter<ConsentFeaturesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ConsentFeaturesResponse::class,
      "type.googleapis.com/squareup.account.status.consent.message.ConsentFeaturesResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ConsentFeaturesResponse): Int {
        var size = value.unknownFields.size
        // A null flag adds no bytes, matching encode, which writes nothing for it.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.should_initialize_consent_library)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_enable_consent_handling)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ConsentFeaturesResponse) {
        // Known fields are written in tag order, and the unknown bytes that decode kept are
        // appended after them.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.should_initialize_consent_library)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_enable_consent_handling)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConsentFeaturesResponse {
        var should_initialize_consent_library: Boolean? = null
        var should_enable_consent_handling: Boolean? = null
        // If a tag appears twice, the later value replaces the earlier one. Tags other than 1 and
        // 2 are kept as unknown bytes, so they survive a decode and encode round trip.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> should_initialize_consent_library = ProtoAdapter.BOOL.decode(reader)
            2 -> should_enable_consent_handling = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConsentFeaturesResponse(
          should_initialize_consent_library = should_initialize_consent_library,
          should_enable_consent_handling = should_enable_consent_handling,
          unknownFields = unknownFields
        )
      }

      // Both flags are kept; only the unknown fields are removed.
      override fun redact(value: ConsentFeaturesResponse): ConsentFeaturesResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
