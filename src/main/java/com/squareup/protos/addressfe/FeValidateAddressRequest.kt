/*
 * A request holding one optional address, tag 1. It can be built with the Builder, changed with
 * copy, and sent through a Parcel by way of CREATOR. The adapter writes the address and then the
 * unknown-field bytes. When reading, it fills the address and keeps other tags as unknown bytes.
 * Redaction also redacts the nested address with its own adapter.
 */
package com.squareup.protos.addressfe

import android.os.Parcelable
import com.squareup.protos.common.address.Address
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
 * Asks the address service to verify an address.
 */
class FeValidateAddressRequest(
  address: Address? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FeValidateAddressRequest, FeValidateAddressRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * A null address means the field is absent. Encode then writes nothing for it, and it adds 0 to
   * the hash.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.address.Address#ADAPTER"
  )
  @JvmField
  val address: Address? = address

  /**
   * The builder starts with this message's address and unknown fields, so build() on an unchanged
   * builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.address = address
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeValidateAddressRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (address != other.address) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The unknown-field hash is combined with the address hash, or 0 when the address is absent.
      // The result is cached in super.hashCode, with 0 meaning not yet computed.
      result = result * 37 + (address?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no address the text is just "FeValidateAddressRequest{}".
    if (address != null) result += """address=$address"""
    return result.joinToString(prefix = "FeValidateAddressRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    address: Address? = this.address,
    unknownFields: ByteString = this.unknownFields()
  ): FeValidateAddressRequest = FeValidateAddressRequest(address, unknownFields)

  class Builder : Message.Builder<FeValidateAddressRequest, Builder>() {
    @JvmField
    var address: Address? = null

    fun address(address: Address?): Builder {
      this.address = address
      return this
    }

    // Any unknown fields added to the builder, such as those copied in by newBuilder, go into the
    // new message.
    override fun build(): FeValidateAddressRequest = FeValidateAddressRequest(
      address = address,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FeValidateAddressRequest> = object : ProtoAdapter<FeValidateAddressRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FeValidateAddressRequest::class,
      "type.googleapis.com/squareup.addressfe.FeValidateAddressRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: FeValidateAddressRequest): Int {
        var size = value.unknownFields().size
        size += Address.ADAPTER.encodedSizeWithTag(1, value.address)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FeValidateAddressRequest) {
        // The address is written before the unknown bytes; a null address writes nothing.
        Address.ADAPTER.encodeWithTag(writer, 1, value.address)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): FeValidateAddressRequest {
        var address: Address? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 replaces an earlier address rather than merging into it.
            1 -> address = Address.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FeValidateAddressRequest(
          address = address,
          unknownFields = unknownFields
        )
      }

      // Unlike the flag messages, this one also passes the nested address to its own adapter's
      // redact, and keeps null when there is none.
      override fun redact(value: FeValidateAddressRequest): FeValidateAddressRequest = value.copy(
        address = value.address?.let(Address.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the message in its encoded form through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FeValidateAddressRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
