/*
 * Holds a latitude and longitude pair as a Parcelable Wire protobuf message whose adapter is
 * written out by hand rather than built by reflection. encode writes tag 1, then tag 2, then the
 * unknown bytes. encodedSize must add up the same parts so the length prefix matches. decode
 * accepts tags in any order, collects them in locals, and then builds the instance. CREATOR
 * parcels through ADAPTER, so parceling follows the same encoding.
 */
package com.squareup.protos.connect.v2.common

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

/** A point on the earth, in degrees. */
public class Coordinates(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  public val latitude: Double? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  public val longitude: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Coordinates, Coordinates.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.latitude = latitude
    builder.longitude = longitude
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Coordinates) return false
    if (unknownFields != other.unknownFields) return false
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false
    return true
  }

  public override fun hashCode(): Int {
    // Zero means not computed yet; a hash that works out to zero is simply recomputed on each
    // call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (latitude?.hashCode() ?: 0)
      result = result * 37 + (longitude?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset fields are left out, so a message with only latitude 1.5 prints as
    // Coordinates{latitude=1.5}.
    if (latitude != null) result += """latitude=$latitude"""
    if (longitude != null) result += """longitude=$longitude"""
    return result.joinToString(prefix = "Coordinates{", separator = ", ", postfix = "}")
  }

  public fun copy(
    latitude: Double? = this.latitude,
    longitude: Double? = this.longitude,
    unknownFields: ByteString = this.unknownFields
  ): Coordinates = Coordinates(latitude, longitude,  unknownFields)

  public class Builder : Message.Builder<Coordinates, Builder>() {
    @JvmField
    public var latitude: Double? = null

    @JvmField
    public var longitude: Double? = null

    // Returns this so calls can chain; passing null clears the field.
    public fun latitude(latitude: Double?): Builder {
      this.latitude = latitude
      return this
    }

    public fun longitude(longitude: Double?): Builder {
      this.longitude = longitude
      return this
    }

    public override fun build(): Coordinates = Coordinates(
      latitude = latitude,
      longitude = longitude,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Coordinates> = object : ProtoAdapter<Coordinates>(
      FieldEncoding.LENGTH_DELIMITED,
      Coordinates::class,
      "type.googleapis.com/squareup.connect.v2.common.Coordinates",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds nothing. With both fields set and no unknown bytes the size is 18,
      // because each double takes a one-byte key plus eight bytes.
      public override fun encodedSize(value: Coordinates): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(1, value.latitude)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.longitude)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Coordinates): Unit {
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 1, value.latitude)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.longitude)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Coordinates {
        var latitude: Double? = null
        var longitude: Double? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField. If a tag repeats,
        // the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> latitude = ProtoAdapter.DOUBLE.decode(reader)
            2 -> longitude = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Coordinates(
          latitude = latitude,
          longitude = longitude,
          unknownFields = unknownFields
        )
      }

      // Keeps both coordinates and drops only the unknown bytes.
      public override fun redact(value: Coordinates): Coordinates = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Set after ADAPTER, which it reads, because companion properties initialize in declaration
     * order; a parcel carries the bytes encode writes.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<Coordinates> = AndroidMessage.newCreator(ADAPTER)
  }
}
