/*
 * Describes one cart row as a proto2 Wire message of eight optional fields, two of them repeated
 * Tax and Discount messages. ADAPTER writes the fields in tag order 1 to 8, nested messages
 * through Tax.ADAPTER and Discount.ADAPTER, then any unknown fields. Decode reads tags in any
 * order and gathers the repeated ones into lists. Builder, newBuilder and copy move all eight
 * fields and the unknown fields between instances unchanged, so a decoded row can be edited and
 * re-encoded without losing fields this class does not know.
 */
package com.squareup.comms.protos.seller

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/** A cart row shown on the buyer display, with its taxes and discounts. */
class DisplayItem(
  @JvmField val name: String? = null,
  @JvmField val price: String? = null,
  @JvmField val quantity: Int? = null,
  @JvmField val is_discount_row: Boolean? = null,
  @JvmField val client_id: String? = null,
  @JvmField val taxes: List<Tax> = emptyList(),
  @JvmField val discounts: List<Discount> = emptyList(),
  @JvmField val is_section_header_row: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DisplayItem, DisplayItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the builder the same taxes and discounts lists this row holds. Setting a new list on the
   * builder leaves this row unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.price = price
    builder.quantity = quantity
    builder.is_discount_row = is_discount_row
    builder.client_id = client_id
    builder.taxes = taxes
    builder.discounts = discounts
    builder.is_section_header_row = is_section_header_row
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DisplayItem) return false
    // Lists compare element by element in order, so the same taxes in a different order make
    // unequal rows.
    return unknownFields == other.unknownFields &&
        name == other.name &&
        price == other.price &&
        quantity == other.quantity &&
        is_discount_row == other.is_discount_row &&
        client_id == other.client_id &&
        taxes == other.taxes &&
        discounts == other.discounts &&
        is_section_header_row == other.is_section_header_row
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the base class field. A computed 0 counts as not cached, so such a row is rehashed
    // on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (price?.hashCode() ?: 0)
      result = result * 37 + (quantity?.hashCode() ?: 0)
      result = result * 37 + (is_discount_row?.hashCode() ?: 0)
      result = result * 37 + (client_id?.hashCode() ?: 0)
      // An empty list hashes to 1 under the List contract, not to 0 as a null scalar does.
      result = result * 37 + taxes.hashCode()
      result = result * 37 + discounts.hashCode()
      result = result * 37 + (is_section_header_row?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += "name=$name"
    if (price != null) result += "price=$price"
    if (quantity != null) result += "quantity=$quantity"
    if (is_discount_row != null) result += "is_discount_row=$is_discount_row"
    if (client_id != null) result += "client_id=$client_id"
    // Empty lists are left out, like null scalars. Each Tax and Discount prints through its own
    // toString.
    if (taxes.isNotEmpty()) result += "taxes=$taxes"
    if (discounts.isNotEmpty()) result += "discounts=$discounts"
    if (is_section_header_row != null) result += "is_section_header_row=$is_section_header_row"
    return result.joinToString(prefix = "DisplayItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    name: String? = this.name,
    price: String? = this.price,
    quantity: Int? = this.quantity,
    is_discount_row: Boolean? = this.is_discount_row,
    client_id: String? = this.client_id,
    taxes: List<Tax> = this.taxes,
    discounts: List<Discount> = this.discounts,
    is_section_header_row: Boolean? = this.is_section_header_row,
    unknownFields: ByteString = this.unknownFields
  ): DisplayItem = DisplayItem(name, price, quantity, is_discount_row, client_id, taxes, discounts, is_section_header_row, unknownFields)

  /**
   * Fields are public and can be set directly or through the chained setters. Nothing is checked,
   * and build() accepts any combination, all null included.
   */
  class Builder : Message.Builder<DisplayItem, Builder>() {
    @JvmField var name: String? = null

    @JvmField var price: String? = null

    @JvmField var quantity: Int? = null

    @JvmField var is_discount_row: Boolean? = null

    @JvmField var client_id: String? = null

    @JvmField var taxes: List<Tax> = emptyList()

    @JvmField var discounts: List<Discount> = emptyList()

    @JvmField var is_section_header_row: Boolean? = null

    fun name(name: String?): Builder {
      this.name = name
      return this
    }

    fun price(price: String?): Builder {
      this.price = price
      return this
    }

    fun quantity(quantity: Int?): Builder {
      this.quantity = quantity
      return this
    }

    fun is_discount_row(is_discount_row: Boolean?): Builder {
      this.is_discount_row = is_discount_row
      return this
    }

    fun client_id(client_id: String?): Builder {
      this.client_id = client_id
      return this
    }

    fun taxes(taxes: List<Tax>): Builder {
      this.taxes = taxes
      return this
    }

    fun discounts(discounts: List<Discount>): Builder {
      this.discounts = discounts
      return this
    }

    fun is_section_header_row(is_section_header_row: Boolean?): Builder {
      this.is_section_header_row = is_section_header_row
      return this
    }

    override fun build(): DisplayItem = DisplayItem(name, price, quantity, is_discount_row, client_id, taxes, discounts, is_section_header_row, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DisplayItem> = object : ProtoAdapter<DisplayItem>(
      FieldEncoding.LENGTH_DELIMITED,
      DisplayItem::class,
      "type.googleapis.com/squareup.comms.DisplayItem",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DisplayItem): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.price)
        // INT32 uses a plain varint, so quantity 3 costs 2 bytes with its key, while any negative
        // quantity costs 11.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.quantity)
        // A set boolean, true or false, costs 2 bytes: the key and a one-byte value. Null costs 0.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_discount_row)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.client_id)
        // Each tax is written as its own tag-6 entry with a length prefix, so the size is the sum
        // over the list. An empty list adds 0.
        size += Tax.ADAPTER.asRepeated().encodedSizeWithTag(6, value.taxes)
        size += Discount.ADAPTER.asRepeated().encodedSizeWithTag(7, value.discounts)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.is_section_header_row)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DisplayItem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.price)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.quantity)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_discount_row)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.client_id)
        Tax.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.taxes)
        Discount.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.discounts)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.is_section_header_row)
        // Unknown fields are appended after field 8, so re-encoding a decoded row can move them
        // relative to where they first appeared.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DisplayItem {
        var name: String? = null
        var price: String? = null
        var quantity: Int? = null
        var is_discount_row: Boolean? = null
        var client_id: String? = null
        // Lists start empty, so a row with no tag 6 or 7 decodes with empty lists, never null.
        val taxes: MutableList<Tax> = mutableListOf()
        val discounts: MutableList<Discount> = mutableListOf()
        var is_section_header_row: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> price = ProtoAdapter.STRING.decode(reader)
            // For a scalar tag seen twice, the later value replaces the earlier one.
            3 -> quantity = ProtoAdapter.INT32.decode(reader)
            4 -> is_discount_row = ProtoAdapter.BOOL.decode(reader)
            5 -> client_id = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 entry is decoded as a whole Tax and appended, keeping wire order.
            6 -> taxes.add(Tax.ADAPTER.decode(reader))
            7 -> discounts.add(Discount.ADAPTER.decode(reader))
            8 -> is_section_header_row = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags other than 1 to 8 end up in unknownFields through readUnknownField above.
        return DisplayItem(name, price, quantity, is_discount_row, client_id, taxes, discounts, is_section_header_row, unknownFields)
      }

      // Redaction keeps every named field, nested taxes and discounts included, and only empties
      // this row's unknown fields; the nested messages keep theirs.
      override fun redact(value: DisplayItem): DisplayItem = value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
