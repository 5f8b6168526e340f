/*
 * Holds three optional fields, name (tag 1), svg (tag 2) and min_scale (tag 3, a float), and moves
 * them between object, Builder, wire bytes and parcels through ADAPTER. Unlike the other messages,
 * the constructor parameters are copied into separately declared properties that carry the
 * WireField annotations. Unknown bytes are read through unknownFields(), and the hash cache is
 * reached as super.hashCode. Encode, decode and redact follow the usual path: fields in tag order,
 * unknown tags preserved after them, and redact dropping only the unknown bytes.
 */
package com.squareup.protos.client.bizbank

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
 * A stamp the merchant can print on a Square card: its name, its picture as SVG and the smallest
 * scale it may be shrunk to. Field numbers
 * follow the order the callers name them; nothing else is known of them.
 */
class Stamp(
  name: String? = null,
  svg: String? = null,
  min_scale: Float? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Stamp, Stamp.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag numbers here must match those used in encodedSize, encode and decode; the annotation goes
   * on the property's backing field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val svg: String? = svg

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val min_scale: Float? = min_scale

  /**
   * Copies all three values and the unknown bytes, so newBuilder().build() equals this stamp.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.svg = svg
    builder.min_scale = min_scale
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stamp) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (svg != other.svg) return false
    // min_scale is a Float?, so it is compared with equals: NaN equals NaN here, and 0.0f differs
    // from -0.0f.
    if (min_scale != other.min_scale) return false
    return true
  }

  /**
   * Uses super.hashCode as the cache, with 0 meaning not computed. The fold starts from the
   * unknown-byte hash h and becomes ((h*37 + hash(name))*37 + hash(svg))*37 + hash(min_scale),
   * each null adding 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (svg?.hashCode() ?: 0)
      result = result * 37 + (min_scale?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    // The SVG text is included in full, so the output grows with the size of the picture.
    if (svg != null) result += """svg=${sanitize(svg)}"""
    if (min_scale != null) result += """min_scale=$min_scale"""
    return result.joinToString(prefix = "Stamp{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    svg: String? = this.svg,
    min_scale: Float? = this.min_scale,
    unknownFields: ByteString = this.unknownFields()
  ): Stamp = Stamp(name, svg, min_scale, unknownFields)

  class Builder : Message.Builder<Stamp, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var svg: String? = null

    @JvmField
    var min_scale: Float? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun svg(svg: String?): Builder {
      this.svg = svg
      return this
    }

    // Any float is accepted, including zero, negatives and NaN; nothing here enforces a range.
    fun min_scale(min_scale: Float?): Builder {
      this.min_scale = min_scale
      return this
    }

    override fun build(): Stamp = Stamp(
      name = name,
      svg = svg,
      min_scale = min_scale,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Stamp> = object : ProtoAdapter<Stamp>(
      FieldEncoding.LENGTH_DELIMITED,
      Stamp::class,
      "type.googleapis.com/squareup.client.bizbank.Stamp",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Stamp): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.svg)
        // A set min_scale always costs 5 bytes, 1 key byte plus 4 fixed bytes, whatever its value;
        // a name "ab" adds 4 bytes.
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.min_scale)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Stamp) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svg)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.min_scale)
        // Unknown bytes follow tag 3.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Stamp {
        var name: String? = null
        var svg: String? = null
        var min_scale: Float? = null
        // A later occurrence of any of the three tags overwrites the earlier value; other tags go
        // to unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> svg = ProtoAdapter.STRING.decode(reader)
            3 -> min_scale = ProtoAdapter.FLOAT.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Stamp(
          name = name,
          svg = svg,
          min_scale = min_scale,
          unknownFields = unknownFields
        )
      }

      // Keeps name, svg and min_scale and drops only the unknown bytes.
      override fun redact(value: Stamp): Stamp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Stamp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
