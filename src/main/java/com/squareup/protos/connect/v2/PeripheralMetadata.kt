/*
 * Immutable Wire message naming the app that took a payment: app version, app release and the
 * source device's installation id, all optional strings. Builder.build and ADAPTER.decode both end
 * in the constructor. newBuilder and copy pass the values and unknown fields back out, so tags not
 * known here survive a decode and re-encode. The adapter writes tags 1 to 3 and then the unknown
 * bytes, and encodedSize must count exactly those bytes. CREATOR parcels the message with the same
 * adapter.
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

/** The app that took a payment: its version, release and installation. */
public class PeripheralMetadata(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val app_version: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val app_release: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val source_device_installation_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PeripheralMetadata, PeripheralMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with every value and the unknown bytes, so building it unchanged gives an
   * equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.app_version = app_version
    builder.app_release = app_release
    builder.source_device_installation_id = source_device_installation_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Strings are compared by content, and messages that differ only in unknown tags are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeripheralMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (app_version != other.app_version) return false
    if (app_release != other.app_release) return false
    if (source_device_installation_id != other.source_device_installation_id) return false
    return true
  }

  /**
   * Kept in the base hashCode slot once computed, where 0 means unset. For each field it
   * multiplies by 37 and adds the string's hash, or 0 when null, so swapping the app_version and
   * app_release values changes the result.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_version?.hashCode() ?: 0)
      result = result * 37 + (app_release?.hashCode() ?: 0)
      result = result * 37 + (source_device_installation_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With only app_version "1.2" set, this prints PeripheralMetadata{app_version=1.2}; unknown
   * fields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (app_version != null) result += """app_version=$app_version"""
    if (app_release != null) result += """app_release=$app_release"""
    if (source_device_installation_id != null) result += """source_device_installation_id=$source_device_installation_id"""
    return result.joinToString(prefix = "PeripheralMetadata{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments default to the current values, unknown fields included.
   */
  public fun copy(
    app_version: String? = this.app_version,
    app_release: String? = this.app_release,
    source_device_installation_id: String? = this.source_device_installation_id,
    unknownFields: ByteString = this.unknownFields
  ): PeripheralMetadata = PeripheralMetadata(app_version, app_release, source_device_installation_id,  unknownFields)

  /**
   * Holds values until build(); nothing is validated, and all three may stay null.
   */
  public class Builder : Message.Builder<PeripheralMetadata, Builder>() {
    @JvmField
    public var app_version: String? = null

    @JvmField
    public var app_release: String? = null

    @JvmField
    public var source_device_installation_id: String? = null

    public fun app_version(app_version: String?): Builder {
      this.app_version = app_version
      return this
    }

    public fun app_release(app_release: String?): Builder {
      this.app_release = app_release
      return this
    }

    public fun source_device_installation_id(source_device_installation_id: String?): Builder {
      this.source_device_installation_id = source_device_installation_id
      return this
    }

    // Unknown fields added to the builder become the message's unknown bytes.
    public override fun build(): PeripheralMetadata = PeripheralMetadata(
      app_version = app_version,
      app_release = app_release,
      source_device_installation_id = source_device_installation_id,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PeripheralMetadata> = object : ProtoAdapter<PeripheralMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      PeripheralMetadata::class,
      "type.googleapis.com/squareup.connect.v2.PeripheralMetadata",
      Syntax.PROTO_2,
      null
    ) {
      // Each set string costs a key byte, a varint length and its UTF-8 bytes, so app_release "r1"
      // adds 1 + 1 + 2 = 4; null fields add 0. A parent message uses this figure as the length
      // prefix, so it has to agree with encode.
      public override fun encodedSize(value: PeripheralMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_release)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.source_device_installation_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: PeripheralMetadata): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_release)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.source_device_installation_id)
        // Written last, after tags 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PeripheralMetadata {
        var app_version: String? = null
        var app_release: String? = null
        var source_device_installation_id: String? = null
        // Any tag other than 1, 2 or 3 goes into the unknown bytes that forEachTag returns; a
        // repeated tag overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_version = ProtoAdapter.STRING.decode(reader)
            2 -> app_release = ProtoAdapter.STRING.decode(reader)
            3 -> source_device_installation_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PeripheralMetadata(
          app_version = app_version,
          app_release = app_release,
          source_device_installation_id = source_device_installation_id,
          unknownFields = unknownFields
        )
      }

      // There is no nested message to redact, so all three strings come through unchanged and only
      // the unknown bytes are cleared.
      public override fun redact(value: PeripheralMetadata): PeripheralMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcelable creator that decodes through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<PeripheralMetadata> = AndroidMessage.newCreator(ADAPTER)
  }
}
