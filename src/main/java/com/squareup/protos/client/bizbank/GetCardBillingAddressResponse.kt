/*
 * Holds the response that carries a card's billing address, as an optional GlobalAddress, in
 * Wire's protobuf message form. ADAPTER encodes it as tag 1 followed by any unrecognized bytes,
 * and decodes it back the same way. The address is marked redacted, so toString hides it and
 * redact() removes it. Builder and copy() give changed copies, and CREATOR moves the message
 * through Android Parcels using the same adapter.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.common.location.GlobalAddress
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
 * redacted = true is what the generated toString and redact below honour for this field.
 */
public class GetCardBillingAddressResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER",
    redacted = true
  )
  public val billing_address: GlobalAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetCardBillingAddressResponse,
    GetCardBillingAddressResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives the address and the unknown bytes, so build() on it gives back an equal
   * message.
   */
  @Suppress("DEPRECATION")
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.billing_address = billing_address
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCardBillingAddressResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (billing_address != other.billing_address) return false
    return true
  }

  /**
   * The hash is cached in the base class field; 0 marks it as not computed yet, so a true hash of
   * 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (billing_address?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A fixed placeholder is printed instead of the address, so logs show only whether one is
    // present, never its contents.
    if (billing_address != null) result += """billing_address=██"""
    return result.joinToString(prefix = "GetCardBillingAddressResponse{", separator = ", ", postfix
        = "}")
  }

  public fun copy(billing_address: GlobalAddress? = this.billing_address, unknownFields: ByteString =
      this.unknownFields): GetCardBillingAddressResponse =
      GetCardBillingAddressResponse(billing_address, unknownFields)

  public class Builder : Message.Builder<GetCardBillingAddressResponse, Builder>() {
    @JvmField
    public var billing_address: GlobalAddress? = null

    public fun billing_address(billing_address: GlobalAddress?): Builder {
      this.billing_address = billing_address
      return this
    }

    // The address may stay null; build() then gives a response holding no address.
    public override fun build(): GetCardBillingAddressResponse = GetCardBillingAddressResponse(
        billing_address = billing_address,
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCardBillingAddressResponse> = object :
        ProtoAdapter<GetCardBillingAddressResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCardBillingAddressResponse::class, 
      "type.googleapis.com/squareup.client.bizbank.GetCardBillingAddressResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null address contributes nothing to the size, matching encode, which writes nothing for
      // it.
      override fun encodedSize(value: GetCardBillingAddressResponse): Int = 
        GlobalAddress.ADAPTER.encodedSizeWithTag(1, value.billing_address) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetCardBillingAddressResponse) {
        GlobalAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
        writer.writeBytes(value.unknownFields)
      }

      // Tag 1 is decoded by GlobalAddress's own adapter; if tag 1 shows up more than once, the
      // last value read replaces any earlier one.
      override fun decode(reader: ProtoReader): GetCardBillingAddressResponse {
        var billing_address: GlobalAddress? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> billing_address = GlobalAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCardBillingAddressResponse(
          billing_address = billing_address,
          unknownFields = unknownFields
        )
      }

      // Clears the address along with the unknown bytes, so a redacted response carries no address
      // data at all.
      override fun redact(value: GetCardBillingAddressResponse): GetCardBillingAddressResponse =
          value.copy(
        billing_address = null,
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels go through ADAPTER, so the address is written in full here; only toString and redact
     * hide it.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetCardBillingAddressResponse> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
