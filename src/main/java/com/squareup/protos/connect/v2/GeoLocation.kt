/*
 * Immutable Wire message for a location fix: coordinates plus altitude and uncertainty in meters,
 * the two distances as doubles. Builder.build and ADAPTER.decode both feed the constructor.
 * newBuilder and copy read the values back out along with the unknown fields, which the adapter
 * re-emits after the known tags. encodedSize must match encode exactly, since a parent message
 * uses it as this message's length prefix. CREATOR parcels the message through ADAPTER.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Coordinates
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** Where the device was when a payment was taken, as precisely as it knew. */
public class GeoLocation(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.connect.v2.common.Coordinates#ADAPTER")
  @JvmField
  public val coordinates: Coordinates? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  public val altitude_meters: Double? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE")
  @JvmField
  public val uncertainty_meters: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GeoLocation, GeoLocation.Builder>(ADAPTER, unknownFields) {
  /**
   * Builder seeded with all current values and the unknown bytes.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.coordinates = coordinates
    builder.altitude_meters = altitude_meters
    builder.uncertainty_meters = uncertainty_meters
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The distances are compared with Kotlin's == on Double? and the coordinates with Coordinates'
   * equality; the unknown bytes must match as well.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GeoLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (coordinates != other.coordinates) return false
    if (altitude_meters != other.altitude_meters) return false
    if (uncertainty_meters != other.uncertainty_meters) return false
    return true
  }

  /**
   * Cached in the base hashCode slot, where 0 means unset. Each field multiplies the running value
   * by 37 and adds its hash, with null adding 0, so a message with only coordinates set and one
   * with only altitude set hash differently.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (coordinates?.hashCode() ?: 0)
      result = result * 37 + (altitude_meters?.hashCode() ?: 0)
      result = result * 37 + (uncertainty_meters?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear: with just the altitude set to 12.5 it prints
   * GeoLocation{altitude_meters=12.5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (coordinates != null) result += """coordinates=$coordinates"""
    if (altitude_meters != null) result += """altitude_meters=$altitude_meters"""
    if (uncertainty_meters != null) result += """uncertainty_meters=$uncertainty_meters"""
    return result.joinToString(prefix = "GeoLocation{", separator = ", ", postfix = "}")
  }

  /**
   * Replaces only the named values; the rest, unknown fields included, carry over.
   */
  public fun copy(
    coordinates: Coordinates? = this.coordinates,
    altitude_meters: Double? = this.altitude_meters,
    uncertainty_meters: Double? = this.uncertainty_meters,
    unknownFields: ByteString = this.unknownFields
  ): GeoLocation = GeoLocation(coordinates, altitude_meters, uncertainty_meters,  unknownFields)

  /**
   * Plain setter collector with no range checks on either distance.
   */
  public class Builder : Message.Builder<GeoLocation, Builder>() {
    @JvmField
    public var coordinates: Coordinates? = null

    @JvmField
    public var altitude_meters: Double? = null

    @JvmField
    public var uncertainty_meters: Double? = null

    public fun coordinates(coordinates: Coordinates?): Builder {
      this.coordinates = coordinates
      return this
    }

    public fun altitude_meters(altitude_meters: Double?): Builder {
      this.altitude_meters = altitude_meters
      return this
    }

    public fun uncertainty_meters(uncertainty_meters: Double?): Builder {
      this.uncertainty_meters = uncertainty_meters
      return this
    }

    public override fun build(): GeoLocation = GeoLocation(
      coordinates = coordinates,
      altitude_meters = altitude_meters,
      uncertainty_meters = uncertainty_meters,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GeoLocation> = object : ProtoAdapter<GeoLocation>(
      FieldEncoding.LENGTH_DELIMITED,
      GeoLocation::class,
      "type.googleapis.com/squareup.connect.v2.GeoLocation",
      Syntax.PROTO_2,
      null
    ) {
      // A double is fixed-width, so a set distance costs one key byte plus 8, and altitude 12.5
      // adds 9. Coordinates add a key byte, a length varint and their own encoded size. Null
      // fields add 0.
      public override fun encodedSize(value: GeoLocation): Int {
        var size = value.unknownFields.size
        size += Coordinates.ADAPTER.encodedSizeWithTag(1, value.coordinates)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(2, value.altitude_meters)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.uncertainty_meters)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GeoLocation): Unit {
        Coordinates.ADAPTER.encodeWithTag(writer, 1, value.coordinates)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 2, value.altitude_meters)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.uncertainty_meters)
        // Appended after the known tags so that fields this class does not read reach the next
        // reader.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GeoLocation {
        var coordinates: Coordinates? = null
        var altitude_meters: Double? = null
        var uncertainty_meters: Double? = null
        // Every tag except 1, 2 and 3 goes into the returned unknown bytes; a repeated tag keeps
        // its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> coordinates = Coordinates.ADAPTER.decode(reader)
            2 -> altitude_meters = ProtoAdapter.DOUBLE.decode(reader)
            3 -> uncertainty_meters = ProtoAdapter.DOUBLE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GeoLocation(
          coordinates = coordinates,
          altitude_meters = altitude_meters,
          uncertainty_meters = uncertainty_meters,
          unknownFields = unknownFields
        )
      }

      // Only the coordinates go through their adapter's redact; both distances stay as they are,
      // and the unknown bytes are cleared.
      public override fun redact(value: GeoLocation): GeoLocation = value.copy(
        coordinates = value.coordinates?.let(Coordinates.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Android Parcelable creator that decodes through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GeoLocation> = AndroidMessage.newCreator(ADAPTER)
  }
}
