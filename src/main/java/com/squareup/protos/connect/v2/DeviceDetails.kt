/*
 * Immutable Wire message holding a device's id, installation id, name and credential, with a
 * mutable Builder and a hand-written proto2 ProtoAdapter. Values reach the constructor from
 * Builder.build or ADAPTER.decode. newBuilder and copy carry them back out together with the
 * unknown fields, so tags this class does not know survive a decode and re-encode. The adapter
 * writes tags 1 to 4 in order and then the unknown bytes, and encodedSize has to count exactly
 * those bytes. CREATOR parcels the message through the same ADAPTER.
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

/** The device a payment was taken on. */
public class DeviceDetails(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val device_id: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val device_installation_id: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val device_name: String? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.connect.v2.DeviceCredential#ADAPTER")
  @JvmField
  public val device_credential: DeviceCredential? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeviceDetails, DeviceDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every value plus the unknown bytes, so calling build() on the result without changes
   * gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_id = device_id
    builder.device_installation_id = device_installation_id
    builder.device_name = device_name
    builder.device_credential = device_credential
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part, so messages with the same known values but different extra tags are
   * unequal; device_credential is compared by its own message equality.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (device_id != other.device_id) return false
    if (device_installation_id != other.device_installation_id) return false
    if (device_name != other.device_name) return false
    if (device_credential != other.device_credential) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed, so a
   * hash that works out to exactly 0 is recomputed on every call. Each step multiplies by 37 and
   * adds the next field's hash, or 0 for null, so equal values in different fields hash
   * differently; Int overflow wraps.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (device_installation_id?.hashCode() ?: 0)
      result = result * 37 + (device_name?.hashCode() ?: 0)
      result = result * 37 + (device_credential?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed: with just device_name "Front" set it prints
   * DeviceDetails{device_name=Front}. Unknown fields never appear.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_id != null) result += """device_id=$device_id"""
    if (device_installation_id != null) result += """device_installation_id=$device_installation_id"""
    if (device_name != null) result += """device_name=$device_name"""
    if (device_credential != null) result += """device_credential=$device_credential"""
    return result.joinToString(prefix = "DeviceDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(device_name = x) changes one field and
   * keeps the rest, unknown fields included.
   */
  public fun copy(
    device_id: String? = this.device_id,
    device_installation_id: String? = this.device_installation_id,
    device_name: String? = this.device_name,
    device_credential: DeviceCredential? = this.device_credential,
    unknownFields: ByteString = this.unknownFields
  ): DeviceDetails = DeviceDetails(device_id, device_installation_id, device_name, device_credential,  unknownFields)

  /**
   * Mutable collector used by callers and by newBuilder; it checks nothing, and every field may
   * stay null.
   */
  public class Builder : Message.Builder<DeviceDetails, Builder>() {
    @JvmField
    public var device_id: String? = null

    @JvmField
    public var device_installation_id: String? = null

    @JvmField
    public var device_name: String? = null

    @JvmField
    public var device_credential: DeviceCredential? = null

    public fun device_id(device_id: String?): Builder {
      this.device_id = device_id
      return this
    }

    public fun device_installation_id(device_installation_id: String?): Builder {
      this.device_installation_id = device_installation_id
      return this
    }

    public fun device_name(device_name: String?): Builder {
      this.device_name = device_name
      return this
    }

    public fun device_credential(device_credential: DeviceCredential?): Builder {
      this.device_credential = device_credential
      return this
    }

    // Unknown fields added through addUnknownFields become the new message's unknown bytes.
    public override fun build(): DeviceDetails = DeviceDetails(
      device_id = device_id,
      device_installation_id = device_installation_id,
      device_name = device_name,
      device_credential = device_credential,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<DeviceDetails> = object : ProtoAdapter<DeviceDetails>(
      FieldEncoding.LENGTH_DELIMITED,
      DeviceDetails::class,
      "type.googleapis.com/squareup.connect.v2.DeviceDetails",
      Syntax.PROTO_2,
      null
    ) {
      // Null fields add 0. A set string costs one key byte for tags up to 15, a varint length and
      // its UTF-8 bytes, so device_id "abc" adds 1 + 1 + 3 = 5. An enclosing message writes this
      // figure as the length prefix, so it must match encode.
      public override fun encodedSize(value: DeviceDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_installation_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_name)
        size += DeviceCredential.ADAPTER.encodedSizeWithTag(4, value.device_credential)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: DeviceDetails): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_installation_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_name)
        DeviceCredential.ADAPTER.encodeWithTag(writer, 4, value.device_credential)
        // Unknown bytes come after the known tags, so re-encoding can reorder fields relative to
        // the decoded input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): DeviceDetails {
        var device_id: String? = null
        var device_installation_id: String? = null
        var device_name: String? = null
        var device_credential: DeviceCredential? = null
        // The lambda runs once per field read, and forEachTag returns the bytes of every tag sent
        // to readUnknownField. For a repeated singular tag, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> device_installation_id = ProtoAdapter.STRING.decode(reader)
            3 -> device_name = ProtoAdapter.STRING.decode(reader)
            4 -> device_credential = DeviceCredential.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeviceDetails(
          device_id = device_id,
          device_installation_id = device_installation_id,
          device_name = device_name,
          device_credential = device_credential,
          unknownFields = unknownFields
        )
      }

      // Keeps the three strings, redacts the credential through its own adapter and drops the
      // unknown bytes, so no unread tag reaches the redacted copy.
      public override fun redact(value: DeviceDetails): DeviceDetails = value.copy(
        device_credential = value.device_credential?.let(DeviceCredential.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcelable creator that reads the message back with ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<DeviceDetails> = AndroidMessage.newCreator(ADAPTER)
  }
}
