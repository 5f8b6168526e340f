/*
 * Holds one optional pair of strings under tags 1 and 2 and moves it between wire bytes, a mutable
 * Builder and Android parcels. The companion ADAPTER is hand-written, so encodedSize and encode
 * must visit the same fields in the same order, and decode rebuilds an instance from whatever tags
 * arrive. Unknown tags pass as raw bytes through decode, copy, newBuilder and encode, and only
 * redact drops them. CREATOR parcels through the same ADAPTER.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * One key and value of extra information attached to a checkout or payment, such as an integration id.
 */
public class AuxiliaryInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AuxiliaryInfo, AuxiliaryInfo.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AuxiliaryInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where zero means not yet computed, so a pair whose
    // combined hash is exactly zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null key contributes 0, so the running result becomes the unknown-field hash times 37.
      result = result * 37 + (key?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=$key"""
    if (value != null) result += """value=$value"""
    // Null fields are left out, so key "a" with value null prints as AuxiliaryInfo{key=a}.
    return result.joinToString(prefix = "AuxiliaryInfo{", separator = ", ", postfix = "}")
  }

  public fun copy(
    key: String? = this.key,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): AuxiliaryInfo = AuxiliaryInfo(key, value, unknownFields)

  public class Builder : Message.Builder<AuxiliaryInfo, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var value: String? = null

    public fun key(key: String?): Builder {
      this.key = key
      return this
    }

    public fun value(value: String?): Builder {
      this.value = value
      return this
    }

    // Puts the unknown bytes gathered through addUnknownFields into the new instance.
    public override fun build(): AuxiliaryInfo = AuxiliaryInfo(
      key = key,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AuxiliaryInfo> = object :
        ProtoAdapter<AuxiliaryInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      AuxiliaryInfo::class,
      "type.googleapis.com/squareup.connect.v2.AuxiliaryInfo",
      Syntax.PROTO_2,
      null
    ) {
      public override fun encodedSize(value: AuxiliaryInfo): Int {
        var size = value.unknownFields.size
        // A null key adds zero bytes; key "ab" adds one tag byte, one length byte and two bytes of
        // text, four in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AuxiliaryInfo): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        // Unknown bytes are written last, after the known fields, which matches the total that
        // encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): AuxiliaryInfo {
        var key: String? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each assignment overwrites the last, so the final
            // value read wins.
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AuxiliaryInfo(
          key = key,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Keeps key and value as they are and drops only the unknown-field bytes.
      public override fun redact(value: AuxiliaryInfo): AuxiliaryInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<AuxiliaryInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
