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
 * A stamp the merchant can print on a Square card: its name and its picture as SVG. Field numbers
 * follow the order the callers name them; nothing else is known of them.
 */
class Stamp(
  name: String? = null,
  svg: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Stamp, Stamp.Builder>(ADAPTER, unknownFields) {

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

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.svg = svg
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Stamp) return false
    if (unknownFields() != other.unknownFields()) return false
    if (name != other.name) return false
    if (svg != other.svg) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (svg?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (svg != null) result += """svg=${sanitize(svg)}"""
    return result.joinToString(prefix = "Stamp{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    svg: String? = this.svg,
    unknownFields: ByteString = this.unknownFields()
  ): Stamp = Stamp(name, svg, unknownFields)

  class Builder : Message.Builder<Stamp, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var svg: String? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun svg(svg: String?): Builder {
      this.svg = svg
      return this
    }

    override fun build(): Stamp = Stamp(
      name = name,
      svg = svg,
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
        return size
      }

      override fun encode(writer: ProtoWriter, value: Stamp) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svg)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Stamp {
        var name: String? = null
        var svg: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> svg = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Stamp(
          name = name,
          svg = svg,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Stamp): Stamp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Stamp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
