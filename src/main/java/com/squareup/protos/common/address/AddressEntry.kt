/*
 * Wraps one optional AddressDetails under protobuf tag 1, following the same pattern as
 * AddressDetails: an immutable instance, copy(), a Builder, a companion adapter and a parcel
 * creator built from that adapter. The adapter hands nested sizing, encoding, decoding and
 * redacting to AddressDetails.ADAPTER, so a change to the details format needs no change here.
 */
package com.squareup.protos.common.address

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

/**
 * One form of an address (as written in one script).
 */
class AddressEntry(
  address: AddressDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AddressEntry, AddressEntry.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.address.AddressDetails#ADAPTER"
  )
  @JvmField
  val address: AddressDetails? = address

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.address = address
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AddressEntry) return false
    if (unknownFields() != other.unknownFields()) return false
    // Nested details compare through AddressDetails.equals, which also counts their unknown fields
    // and line order.
    if (address != other.address) return false
    return true
  }

  override fun hashCode(): Int {
    // This is the inherited cache; a null address contributes 0 after the unknown-field hash is
    // multiplied by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (address?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The nested details print through their own toString, and with no address the result is
    // "AddressEntry{}".
    if (address != null) result += """address=$address"""
    return result.joinToString(prefix = "AddressEntry{", separator = ", ", postfix = "}")
  }

  fun copy(
    address: AddressDetails? = this.address,
    unknownFields: ByteString = this.unknownFields()
  ): AddressEntry = AddressEntry(address, unknownFields)

  class Builder : Message.Builder<AddressEntry, Builder>() {
    @JvmField
    var address: AddressDetails? = null

    fun address(address: AddressDetails?): Builder {
      this.address = address
      return this
    }

    override fun build(): AddressEntry = AddressEntry(
      address = address,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AddressEntry> = object : ProtoAdapter<AddressEntry>(
      FieldEncoding.LENGTH_DELIMITED,
      AddressEntry::class,
      "type.googleapis.com/squareup.common.address.AddressEntry",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AddressEntry): Int {
        var size = value.unknownFields().size
        // A null address adds 0, while a present one adds its tag, a length prefix and the nested
        // size.
        size += AddressDetails.ADAPTER.encodedSizeWithTag(1, value.address)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AddressEntry) {
        AddressDetails.ADAPTER.encodeWithTag(writer, 1, value.address)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): AddressEntry {
        var address: AddressDetails? = null
        // A repeated tag 1 replaces the earlier details instead of merging them, and unrecognised
        // tags are kept as the unknown bytes returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> address = AddressDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AddressEntry(
          address = address,
          unknownFields = unknownFields
        )
      }

      // A null address stays null, and a present one is replaced by its redacted copy, so unknown
      // bytes are cleared at both levels.
      override fun redact(value: AddressEntry): AddressEntry = value.copy(
        address = value.address?.let(AddressDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry this adapter's protobuf bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<AddressEntry> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
