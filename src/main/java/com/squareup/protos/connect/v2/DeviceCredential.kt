/*
 * Holds a device's token and name as an immutable Wire message, with two optional strings at tags
 * 1 and 2 plus unrecognised fields kept as raw bytes. The companion ADAPTER sizes, encodes,
 * decodes and redacts it with the string adapter, and it also backs the Parcelable CREATOR. Values
 * change only through copy, or through newBuilder followed by build, which carries the unknown
 * fields across.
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
 * The credential of the device that takes a payment: its token and the name it was given.
 */
public class DeviceCredential(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeviceCredential, DeviceCredential.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown fields, so build on an untouched builder gives an equal
   * credential.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.token = token
    builder.name = name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknown fields before token and name; a difference in any of the three makes the
   * credentials unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceCredential) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (name != other.name) return false
    return true
  }

  /**
   * Cached in the superclass field, with 0 meaning not yet computed. With unknown-field hash u and
   * both strings null, the result is u*37*37 = u*1369. A set token adds its hash times 37, and a
   * set name adds its hash once.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (token?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Leaves out null fields, so a credential with only a name prints as DeviceCredential{name=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (token != null) result += """token=$token"""
    if (name != null) result += """name=$name"""
    return result.joinToString(prefix = "DeviceCredential{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep this instance's values, unknown fields included.
   */
  public fun copy(
    token: String? = this.token,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields
  ): DeviceCredential = DeviceCredential(token, name, unknownFields)

  public class Builder : Message.Builder<DeviceCredential, Builder>() {
    @JvmField
    public var token: String? = null

    @JvmField
    public var name: String? = null

    public fun token(token: String?): Builder {
      this.token = token
      return this
    }

    public fun name(name: String?): Builder {
      this.name = name
      return this
    }

    // Unknown fields come from those added to the builder, such as the ones newBuilder copied in.
    public override fun build(): DeviceCredential = DeviceCredential(
      token = token,
      name = name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceCredential> = object :
        ProtoAdapter<DeviceCredential>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceCredential::class,
      "type.googleapis.com/squareup.connect.v2.DeviceCredential",
      Syntax.PROTO_2,
      null
    ) {
      // Must match encode byte for byte. A null string adds nothing, and a set one adds its tag,
      // length prefix and UTF-8 bytes.
      public override fun encodedSize(value: DeviceCredential): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DeviceCredential): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Empty input gives a credential with both fields null. A repeated tag keeps the last value
      // read, and unknown tags are collected into the bytes forEachTag returns.
      public override fun decode(reader: ProtoReader): DeviceCredential {
        var token: String? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceCredential(
          token = token,
          name = name,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown fields emptied.
      public override fun redact(value: DeviceCredential): DeviceCredential = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels through ADAPTER, writing the credential as its protobuf encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceCredential> = AndroidMessage.newCreator(ADAPTER)
  }
}
