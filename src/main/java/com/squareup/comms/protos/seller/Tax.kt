/*
 * Holds one tax line's name and amount, both optional strings, as a proto2 Wire message without a
 * builder, so new values come from the constructor or from copy. ADAPTER writes name as field 1
 * and amount as field 2, then unknown fields. DisplayItem nests it as repeated field 6 through
 * this ADAPTER.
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

/** A tax line of a cart row shown on the buyer display: its name and formatted amount. */
class Tax(
  @JvmField val name: String? = null,
  @JvmField val amount: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Tax, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder; the hidden override throws AssertionError for Java callers.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tax) return false
    // The amount is compared as text, so "1.00" and "1.0" are different taxes.
    return unknownFields == other.unknownFields &&
        name == other.name &&
        amount == other.amount
  }

  override fun hashCode(): Int {
    // Cached in the base class field. A result of 0 is never kept, so it is rebuilt on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (amount?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are omitted, so a tax with neither field prints Tax{}.
    if (name != null) result += "name=$name"
    if (amount != null) result += "amount=$amount"
    return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    amount: String? = this.amount,
    unknownFields: ByteString = this.unknownFields
  ): Tax = Tax(name, amount, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
      FieldEncoding.LENGTH_DELIMITED,
      Tax::class,
      "type.googleapis.com/squareup.comms.Tax",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Tax): Int {
        var size = value.unknownFields.size
        // For name "VAT" this adds 5 bytes: one key byte, one length byte and three characters. A
        // null name adds nothing.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.amount)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Tax) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Tax {
        var name: String? = null
        var amount: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears twice, the later string wins.
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> amount = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Tax(name, amount, unknownFields)
      }

      // Name and amount survive redaction; only unknown fields are cleared.
      override fun redact(value: Tax): Tax = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
