/*
 * Carries an id and a name for one discount as a proto2 Wire message with no builder, so instances
 * come from the constructor or from copy. ADAPTER encodes id as field 1 and name as field 2, then
 * any unknown fields, and decodes them back. DisplayItem embeds it through this ADAPTER.
 */
package com.squareup.comms.protos.seller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import kotlin.DeprecationLevel
import okio.ByteString

/** A discount line of a cart row shown on the buyer display. */
class Discount(
  @JvmField val id: String? = null,
  @JvmField val name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Discount, Nothing>(ADAPTER, unknownFields) {
  /**
   * The type argument Nothing means there is no builder. Calling this from Java throws
   * AssertionError, and Kotlin callers cannot see it.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Discount) return false
    // Unknown fields take part in equality, so two discounts with the same id and name but
    // different unknown fields are not equal.
    return unknownFields == other.unknownFields &&
        id == other.id &&
        name == other.name
  }

  override fun hashCode(): Int {
    // Cached in the base class field. A computed 0 is taken as not cached and is recomputed each
    // time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (name?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += "id=$id"
    if (name != null) result += "name=$name"
    return result.joinToString(prefix = "Discount{", separator = ", ", postfix = "}")
  }

  fun copy(
    id: String? = this.id,
    name: String? = this.name,
    unknownFields: ByteString = this.unknownFields
  ): Discount = Discount(id, name, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Discount> = object : ProtoAdapter<Discount>(
      FieldEncoding.LENGTH_DELIMITED,
      Discount::class,
      "type.googleapis.com/squareup.comms.Discount",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Discount): Int {
        var size = value.unknownFields.size
        // For id "d1" this adds 4 bytes: one key byte, one length byte and two characters. A null
        // id adds 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Discount) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Discount {
        var id: String? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Discount(id, name, unknownFields)
      }

      // Keeps id and name; only unknown fields are dropped.
      override fun redact(value: Discount): Discount = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
