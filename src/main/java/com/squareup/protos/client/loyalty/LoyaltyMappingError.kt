/*
 * Carries the identifier value from one failed loyalty mapping as an immutable Wire message with a
 * single optional string field. ADAPTER writes and reads tag 1 plus any kept unknown bytes,
 * Builder and copy both end in the constructor, and CREATOR parcels through ADAPTER.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Why one loyalty account mapping could not be saved; raw_value is the identifier (such as a phone number) the request gave.
 */
class LoyaltyMappingError(
  raw_value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LoyaltyMappingError, LoyaltyMappingError.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val raw_value: String? = raw_value

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.raw_value = raw_value
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two errors with the same raw value but different
   * unread fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoyaltyMappingError) return false
    if (unknownFields() != other.unknownFields()) return false
    if (raw_value != other.raw_value) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited field, with zero meaning not yet computed. Example: an unknown-bytes
    // hash of 4 and a raw_value hash of 9 give 4*37+9 = 157.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (raw_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A missing value prints as LoyaltyMappingError{}; a present one passes through sanitize
    // first.
    if (raw_value != null) result += """raw_value=${sanitize(raw_value)}"""
    return result.joinToString(prefix = "LoyaltyMappingError{", separator = ", ", postfix = "}")
  }

  fun copy(
    raw_value: String? = this.raw_value,
    unknownFields: ByteString = this.unknownFields()
  ): LoyaltyMappingError = LoyaltyMappingError(raw_value, unknownFields)

  class Builder : Message.Builder<LoyaltyMappingError, Builder>() {
    @JvmField
    var raw_value: String? = null

    // Setters only assign and return the builder for chaining; build adds the unknown fields
    // collected so far.
    fun raw_value(raw_value: String?): Builder {
      this.raw_value = raw_value
      return this
    }

    override fun build(): LoyaltyMappingError = LoyaltyMappingError(
      raw_value = raw_value,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LoyaltyMappingError> = object : ProtoAdapter<LoyaltyMappingError>(
      FieldEncoding.LENGTH_DELIMITED,
      LoyaltyMappingError::class,
      "type.googleapis.com/squareup.client.loyalty.LoyaltyMappingError",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: LoyaltyMappingError): Int {
        // A null raw_value adds no bytes, so an error with nothing set and no unknown fields
        // encodes to zero bytes.
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.raw_value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LoyaltyMappingError) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.raw_value)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): LoyaltyMappingError {
        var raw_value: String? = null
        // If tag 1 appears more than once, the last value read wins; every other tag is kept as
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> raw_value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LoyaltyMappingError(
          raw_value = raw_value,
          unknownFields = unknownFields
        )
      }

      // raw_value is kept as it is; only the unknown bytes are dropped.
      override fun redact(value: LoyaltyMappingError): LoyaltyMappingError = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LoyaltyMappingError> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
