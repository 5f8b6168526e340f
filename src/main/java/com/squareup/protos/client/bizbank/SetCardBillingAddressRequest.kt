/*
 * Carries one optional GlobalAddress as protobuf field 1 and moves it between object, Builder,
 * wire bytes and Android parcel form. ADAPTER is the single codec: encodedSize, encode and decode
 * all use tag 1 with GlobalAddress.ADAPTER. Bytes under any other tag are kept in unknownFields
 * and written back after the address. Builder and newBuilder carry the address and the unknown
 * bytes both ways, so newBuilder().build() yields an equal message. CREATOR parcels through
 * ADAPTER, and redact hands the address to GlobalAddress.ADAPTER.redact and drops the unknown
 * bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Sets the billing address of the seller's card.
 */
public class SetCardBillingAddressRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
  )
  @JvmField
  public val billing_address: GlobalAddress? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetCardBillingAddressRequest, SetCardBillingAddressRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the address reference and the unknown bytes into a fresh Builder; the address object is
   * shared by reference, not cloned.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.billing_address = billing_address
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two requests with the same address but different extra
   * fields are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetCardBillingAddressRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (billing_address != other.billing_address) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed; a hash that
   * really is 0 is recomputed on each call but stays correct. With no address the result is
   * unknownFields.hashCode() * 37 + 0.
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
    // A null address is left out, so an empty request prints as SetCardBillingAddressRequest{}.
    if (billing_address != null) result += """billing_address=$billing_address"""
    return result.joinToString(prefix = "SetCardBillingAddressRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Called with no arguments it returns a new request equal to this one; redact uses it to replace
   * only the fields it names.
   */
  public fun copy(
    billing_address: GlobalAddress? = this.billing_address,
    unknownFields: ByteString = this.unknownFields
  ): SetCardBillingAddressRequest = SetCardBillingAddressRequest(billing_address, unknownFields)

  public class Builder : Message.Builder<SetCardBillingAddressRequest, Builder>() {
    @JvmField
    public var billing_address: GlobalAddress? = null

    public fun billing_address(billing_address: GlobalAddress?): Builder {
      this.billing_address = billing_address
      return this
    }

    override fun build(): SetCardBillingAddressRequest = SetCardBillingAddressRequest(billing_address, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetCardBillingAddressRequest> = object : ProtoAdapter<SetCardBillingAddressRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      SetCardBillingAddressRequest::class,
      "type.googleapis.com/squareup.client.bizbank.SetCardBillingAddressRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode; a null address makes encodedSizeWithTag add 0, so an
      // empty request's size is just its unknown bytes.
      override fun encodedSize(value: SetCardBillingAddressRequest): Int {
        var size = value.unknownFields.size
        size += GlobalAddress.ADAPTER.encodedSizeWithTag(1, value.billing_address)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetCardBillingAddressRequest) {
        // A null address writes nothing, and unknown bytes are appended after field 1, so a
        // re-encoded message can order its fields differently from how it arrived.
        GlobalAddress.ADAPTER.encodeWithTag(writer, 1, value.billing_address)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetCardBillingAddressRequest {
        var billing_address: GlobalAddress? = null
        // forEachTag visits every field in the message and returns the bytes that readUnknownField
        // collected, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each later address replaces the earlier one instead
            // of being merged with it.
            1 -> billing_address = GlobalAddress.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetCardBillingAddressRequest(billing_address, unknownFields)
      }

      // Unknown bytes are always dropped, since redact can't tell what they hold; the address is
      // left to its own adapter's redact, and a null address stays null.
      override fun redact(value: SetCardBillingAddressRequest): SetCardBillingAddressRequest = value.copy(
        billing_address = value.billing_address?.let(GlobalAddress.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the request by writing its ADAPTER encoding, so a parcel round trip keeps exactly
     * what encode and decode keep.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<SetCardBillingAddressRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
