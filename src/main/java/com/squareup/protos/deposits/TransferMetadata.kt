/*
 * Wraps a single optional fee destination unit token as a Wire protobuf message that can also be
 * passed through Android Parcels. The constructor, newBuilder, copy and the Builder all end in the
 * primary constructor. Equality, hashing and toString cover the token plus any retained unknown
 * bytes. The companion ADAPTER writes field 1 followed by the unknown fields and decodes them
 * back, and CREATOR parcels messages through that same adapter.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class TransferMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val fee_destination_unit_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<TransferMetadata, TransferMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries the unknown bytes into the builder so that build() keeps fields this class does not
   * model.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.fee_destination_unit_token = fee_destination_unit_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TransferMetadata) return false
    // Retained unknown bytes count toward equality along with the token.
    if (unknownFields != other.unknownFields) return false
    if (fee_destination_unit_token != other.fee_destination_unit_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Cached in the inherited hashCode field, where 0 means not computed, so a computed value of 0
    // is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (fee_destination_unit_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null token is left out, so a default instance prints TransferMetadata{}.
    if (fee_destination_unit_token != null) result += """fee_destination_unit_token=${sanitize(fee_destination_unit_token)}"""
    return result.joinToString(prefix = "TransferMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    fee_destination_unit_token: String? = this.fee_destination_unit_token,
    unknownFields: ByteString = this.unknownFields
  ): TransferMetadata = TransferMetadata(fee_destination_unit_token, unknownFields)

  class Builder : Message.Builder<TransferMetadata, Builder>() {
    @JvmField
    var fee_destination_unit_token: String? = null

    fun fee_destination_unit_token(fee_destination_unit_token: String?): Builder {
      this.fee_destination_unit_token = fee_destination_unit_token
      return this
    }

    override fun build(): TransferMetadata =
        TransferMetadata(fee_destination_unit_token, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TransferMetadata> = object : ProtoAdapter<TransferMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      TransferMetadata::class, 
      "type.googleapis.com/squareup.deposits.TransferMetadata", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: TransferMetadata): Int {
        // Must equal the byte count encode produces: the unknown bytes plus the tagged size of
        // field 1.
        var size = value.unknownFields.size + STRING.encodedSizeWithTag(1, value.fee_destination_unit_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TransferMetadata) {
        STRING.encodeWithTag(writer, 1, value.fee_destination_unit_token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TransferMetadata {
        var fee_destination_unit_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any tag other than 1 is kept as an unknown field rather than discarded, and if tag 1
            // appears twice the later value overwrites the earlier one.
            1 -> fee_destination_unit_token = STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TransferMetadata(
          fee_destination_unit_token = fee_destination_unit_token,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown bytes; the token itself is left as is.
      override fun redact(value: TransferMetadata): TransferMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<TransferMetadata> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
