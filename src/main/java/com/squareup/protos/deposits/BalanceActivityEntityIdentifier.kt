/*
 * Holds one side of a balance movement as two optional string tokens, at tags 1 and 2. It converts
 * that pair to and from protobuf bytes and Android parcels. The companion ADAPTER does all the
 * encoding and decoding, and CREATOR reuses it for parcels. Builder.build and copy both end in the
 * primary constructor, so the unknown bytes travel with every rebuilt instance. Nothing here stops
 * both tokens, or neither, from being set.
 */
package com.squareup.protos.deposits

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString


/**
 * One end of a balance transfer: an instrument or a unit.
 */
class BalanceActivityEntityIdentifier(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val instrument_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val unit_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BalanceActivityEntityIdentifier, BalanceActivityEntityIdentifier.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes go into the builder as well, so build() on an untouched builder gives an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.instrument_token = instrument_token
    builder.unit_token = unit_token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceActivityEntityIdentifier) return false
    // Unknown bytes count for equality: two instances with the same tokens but different unread
    // fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (instrument_token != other.instrument_token) return false
    if (unit_token != other.unit_token) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash in hashCode, where 0 means not computed yet. A result that
    // happens to be 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null token adds 0 before the next multiply by 37. With both tokens null, the result
      // is the unknown-fields hash times 1369.
      result = result * 37 + (instrument_token?.hashCode() ?: 0)
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null tokens are listed, each passed through sanitize. An instance with neither
    // token prints as BalanceActivityEntityIdentifier{}.
    if (instrument_token != null) result += """instrument_token=${sanitize(instrument_token)}"""
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    return result.joinToString(prefix = "BalanceActivityEntityIdentifier{", separator = ", ", postfix = "}")
  }

  fun copy(
    instrument_token: String? = this.instrument_token,
    unit_token: String? = this.unit_token,
    unknownFields: ByteString = this.unknownFields,
  ): BalanceActivityEntityIdentifier = BalanceActivityEntityIdentifier(instrument_token, unit_token, unknownFields)

  class Builder : Message.Builder<BalanceActivityEntityIdentifier, Builder>() {
    @JvmField
    var instrument_token: String? = null

    @JvmField
    var unit_token: String? = null

    fun instrument_token(instrument_token: String?): Builder {
      this.instrument_token = instrument_token
      return this
    }

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    override fun build(): BalanceActivityEntityIdentifier = BalanceActivityEntityIdentifier(instrument_token = instrument_token, unit_token = unit_token, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityEntityIdentifier> = object : ProtoAdapter<BalanceActivityEntityIdentifier>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceActivityEntityIdentifier::class,
      "type.googleapis.com/squareup.deposits.BalanceActivityEntityIdentifier",
      Syntax.PROTO_2,
      null
    ) {
      // This must count exactly the bytes that encode writes. A null token adds 0 here and is
      // skipped by encode, and the unknown bytes are counted once, as they are appended once.
      override fun encodedSize(value: BalanceActivityEntityIdentifier): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.instrument_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.unit_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BalanceActivityEntityIdentifier) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.instrument_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.unit_token)
        // Unknown bytes go out last, after tags 1 and 2, so the output holds the known fields in
        // tag order followed by whatever was kept from decoding.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceActivityEntityIdentifier {
        var instrument_token: String? = null
        var unit_token: String? = null
        // forEachTag collects every field consumed by readUnknownField and returns them as bytes.
        // If tag 1 or 2 appears twice, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> instrument_token = ProtoAdapter.STRING.decode(reader)
            2 -> unit_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BalanceActivityEntityIdentifier(instrument_token = instrument_token, unit_token = unit_token, unknownFields = unknownFields)
      }

      // Redaction keeps both tokens and drops only the unknown bytes.
      override fun redact(value: BalanceActivityEntityIdentifier): BalanceActivityEntityIdentifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel creator is built on ADAPTER, so parcelling uses the same encoding as above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BalanceActivityEntityIdentifier> = AndroidMessage.newCreator<BalanceActivityEntityIdentifier, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
