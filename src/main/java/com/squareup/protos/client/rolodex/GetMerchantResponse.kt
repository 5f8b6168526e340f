/*
 * Holds the answer to a merchant settings request: an optional Status and an optional Merchant,
 * both nested messages, plus any unknown fields. ADAPTER converts it to and from protobuf bytes,
 * with status under tag 1 and merchant under tag 2. Builder, newBuilder and copy move the same
 * three values between the immutable message and a mutable form. equals, hashCode and toString all
 * cover the same fields, and redact reaches into both nested messages.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
 * The merchant's directory settings.
 */
class GetMerchantResponse(
  status: Status? = null,
  merchant: Merchant? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetMerchantResponse, GetMerchantResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Merchant#ADAPTER"
  )
  @JvmField
  val merchant: Merchant? = merchant

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.merchant = merchant
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMerchantResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    // Nested messages are compared with their own equals, and null equals only null.
    if (status != other.status) return false
    if (merchant != other.merchant) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is folded as (unknown * 37 + status) * 37 + merchant, with a null field counting as
    // 0, and cached in the base field. A result of 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (merchant?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a response with only a status prints as
    // GetMerchantResponse{status=...}.
    if (status != null) result += """status=$status"""
    if (merchant != null) result += """merchant=$merchant"""
    return result.joinToString(prefix = "GetMerchantResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    merchant: Merchant? = this.merchant,
    unknownFields: ByteString = this.unknownFields()
  ): GetMerchantResponse = GetMerchantResponse(status, merchant, unknownFields)

  class Builder : Message.Builder<GetMerchantResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var merchant: Merchant? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun merchant(merchant: Merchant?): Builder {
      this.merchant = merchant
      return this
    }

    override fun build(): GetMerchantResponse = GetMerchantResponse(
      status = status,
      merchant = merchant,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMerchantResponse> = object : ProtoAdapter<GetMerchantResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMerchantResponse::class,
      "type.googleapis.com/squareup.client.rolodex.GetMerchantResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetMerchantResponse): Int {
        var size = value.unknownFields().size
        // A null field adds 0 to the size and is not written by encode. The total must match
        // exactly the bytes encode writes, including the unknown bytes.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Merchant.ADAPTER.encodedSizeWithTag(2, value.merchant)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMerchantResponse) {
        // Known fields are written in tag order, then the saved unknown bytes. This keeps fields
        // this code does not model when a message is decoded and encoded again.
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Merchant.ADAPTER.encodeWithTag(writer, 2, value.merchant)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetMerchantResponse {
        var status: Status? = null
        var merchant: Merchant? = null
        // If a tag appears twice, the later value replaces the earlier one, because each branch
        // simply assigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> merchant = Merchant.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMerchantResponse(
          status = status,
          merchant = merchant,
          unknownFields = unknownFields
        )
      }

      // Each nested message is redacted by its own adapter, a null stays null through ?.let, and
      // unknown fields are dropped.
      override fun redact(value: GetMerchantResponse): GetMerchantResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        merchant = value.merchant?.let(Merchant.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling goes through ADAPTER, so a parcel carries the same protobuf bytes that encode
     * produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetMerchantResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
