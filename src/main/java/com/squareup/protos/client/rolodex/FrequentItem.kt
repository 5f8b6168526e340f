/*
 * Models an item with its display name, category name and transaction count, all optional, plus
 * unread field bytes. It converts the item among protobuf bytes, a Builder, Android parcels and
 * text. ADAPTER encodes tags 1 to 3 in order and appends unknown bytes, decode gathers values into
 * locals before building once, and CREATOR reuses ADAPTER for parcels. Instances are immutable,
 * and newBuilder and copy produce changed instances that keep the unknown bytes.
 */
package com.squareup.protos.client.rolodex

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
 * An item a customer often buys, with how many of their transactions had it.
 */
class FrequentItem(
  display_name: String? = null,
  category_name: String? = null,
  transaction_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FrequentItem, FrequentItem.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = display_name

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val category_name: String? = category_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val transaction_count: Int? = transaction_count

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.display_name = display_name
    builder.category_name = category_name
    builder.transaction_count = transaction_count
    // Unknown bytes go to the builder too, so build() after edits still carries fields this type
    // cannot read.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FrequentItem) return false
    // Unknown bytes take part in equality alongside the three fields.
    if (unknownFields() != other.unknownFields()) return false
    if (display_name != other.display_name) return false
    if (category_name != other.category_name) return false
    if (transaction_count != other.transaction_count) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (category_name?.hashCode() ?: 0)
      // An Int hashes to its own value, so a count of 3 adds exactly 3 after the previous result
      // is multiplied by 37. Null and a count of 0 both add 0, so they hash alike even though
      // equals tells them apart.
      result = result * 37 + (transaction_count?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Names pass through sanitize, so commas or braces inside them are escaped; the count prints
    // plainly.
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (category_name != null) result += """category_name=${sanitize(category_name)}"""
    if (transaction_count != null) result += """transaction_count=$transaction_count"""
    return result.joinToString(prefix = "FrequentItem{", separator = ", ", postfix = "}")
  }

  fun copy(
    display_name: String? = this.display_name,
    category_name: String? = this.category_name,
    transaction_count: Int? = this.transaction_count,
    unknownFields: ByteString = this.unknownFields()
  ): FrequentItem = FrequentItem(display_name, category_name, transaction_count, unknownFields)

  /**
   * The builder is mutable and unchecked: build() accepts any mix of null fields, and a later
   * setter call replaces an earlier value.
   */
  class Builder : Message.Builder<FrequentItem, Builder>() {
    @JvmField
    var display_name: String? = null

    @JvmField
    var category_name: String? = null

    @JvmField
    var transaction_count: Int? = null

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun category_name(category_name: String?): Builder {
      this.category_name = category_name
      return this
    }

    fun transaction_count(transaction_count: Int?): Builder {
      this.transaction_count = transaction_count
      return this
    }

    override fun build(): FrequentItem = FrequentItem(
      display_name = display_name,
      category_name = category_name,
      transaction_count = transaction_count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FrequentItem> = object : ProtoAdapter<FrequentItem>(
      FieldEncoding.LENGTH_DELIMITED,
      FrequentItem::class,
      "type.googleapis.com/squareup.client.rolodex.FrequentItem",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: FrequentItem): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.display_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.category_name)
        // INT32 is a plain varint, so a count of 300 takes two bytes plus one key byte. A negative
        // count is sign-extended to ten bytes, or eleven with the key.
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.transaction_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FrequentItem) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.display_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.category_name)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.transaction_count)
        // Unknown bytes are appended verbatim after tag 3.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): FrequentItem {
        var display_name: String? = null
        var category_name: String? = null
        var transaction_count: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> display_name = ProtoAdapter.STRING.decode(reader)
            2 -> category_name = ProtoAdapter.STRING.decode(reader)
            // Repeated tags overwrite the local, so the last occurrence of each tag wins.
            3 -> transaction_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FrequentItem(
          display_name = display_name,
          category_name = category_name,
          transaction_count = transaction_count,
          unknownFields = unknownFields
        )
      }

      // No field is changed; the copy only drops the unknown bytes.
      override fun redact(value: FrequentItem): FrequentItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FrequentItem> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
