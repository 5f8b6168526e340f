/*
 * Holds who a balance belongs to as a protobuf message: an optional OwnerType and an optional
 * token string. ADAPTER writes the type under tag 1 and the token under tag 2, then appends
 * unknownFields. Decode reads them back and keeps any other tag as unknown bytes. An owner type
 * number that OwnerType does not list is not lost, because decode stores it with the unknown bytes
 * and re-encoding writes it again. Builder, copy and CREATOR all produce messages through the same
 * constructor or ADAPTER.
 */
package com.squareup.protos.banking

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

/** Whom a balance belongs to: the kind of owner and its token. Both fields are optional. */
public class Owner(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.OwnerType#ADAPTER"
  )
  public val type: OwnerType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Owner, Owner.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.token = token
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Owner) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (token != other.token) return false
    return true
  }

  /**
   * Uses the inherited hashCode cache, with 0 meaning unset. Null fields add 0, so an owner with
   * no fields hashes from its unknown bytes alone, times 37 twice.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // The token goes through sanitize before printing; null fields are left out, so an empty owner
    // prints as Owner{}.
    if (token != null) result += """token=${sanitize(token)}"""
    return result.joinToString(prefix = "Owner{", separator = ", ", postfix = "}")
  }

  public fun copy(
    type: OwnerType? = this.type,
    token: String? = this.token,
    unknownFields: ByteString = this.unknownFields
  ): Owner = Owner(type, token, unknownFields)

  public class Builder : Message.Builder<Owner, Builder>() {
    @JvmField
    public var type: OwnerType? = null

    @JvmField
    public var token: String? = null

    public fun type(type: OwnerType?): Builder {
      this.type = type
      return this
    }

    public fun token(token: String?): Builder {
      this.token = token
      return this
    }

    override fun build(): Owner = Owner(
        type = type,
        token = token,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Owner> = object : ProtoAdapter<Owner>(
      FieldEncoding.LENGTH_DELIMITED,
      Owner::class,
      "type.googleapis.com/squareup.banking.Owner",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: Owner): Int {
        var size = value.unknownFields.size
        // A null type or token adds 0 bytes, matching encode, which writes nothing for null.
        size += OwnerType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.token)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Owner) {
        OwnerType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.token)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Owner {
        var type: OwnerType? = null
        var token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The enum adapter throws for a number OwnerType does not list, and the catch keeps
            // that number as a varint unknown field under tag 1. Example: a type of 7 decodes as
            // type = null with 7 kept, and encode writes 7 back after the known fields.
            1 -> try {
              type = OwnerType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, the last value read wins.
            2 -> token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Owner(type = type, token = token, unknownFields = unknownFields)
      }

      // Type and token are kept and only the unknown bytes are dropped, which also drops any
      // unlisted type number held there.
      override fun redact(`value`: Owner): Owner = value.copy(unknownFields = ByteString.EMPTY)
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<Owner> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
