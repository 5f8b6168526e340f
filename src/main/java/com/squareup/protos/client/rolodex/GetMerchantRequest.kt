/*
 * Defines a request message with no fields of its own: it holds only the unknown fields that came
 * with it. ADAPTER encodes it as just those unknown bytes and decodes every tag into unknown
 * fields. Builder, copy and CREATOR all lead back to the same constructor, so a request that is
 * read and written again keeps fields this code does not model.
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
import okio.ByteString

/**
 * Asks for the merchant's directory settings.
 */
class GetMerchantRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetMerchantRequest, GetMerchantRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetMerchantRequest) return false
    // Two requests are equal exactly when their unknown-field bytes match, since there is nothing
    // else to compare.
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message's field. A computed hash of 0 looks the same as "not
    // yet cached", so in that case it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Nothing is ever added to the list, so the result is always GetMerchantRequest{}.
    return result.joinToString(prefix = "GetMerchantRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unknownFields: ByteString = this.unknownFields()
  ): GetMerchantRequest = GetMerchantRequest(unknownFields)

  class Builder : Message.Builder<GetMerchantRequest, Builder>() {
    override fun build(): GetMerchantRequest = GetMerchantRequest(
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetMerchantRequest> = object : ProtoAdapter<GetMerchantRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetMerchantRequest::class,
      "type.googleapis.com/squareup.client.rolodex.GetMerchantRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetMerchantRequest): Int {
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetMerchantRequest) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetMerchantRequest {
        // Every tag falls into the else branch, so all input bytes are kept as unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetMerchantRequest(
          unknownFields = unknownFields
        )
      }

      // Redacting drops the unknown fields, which leaves an empty request.
      override fun redact(value: GetMerchantRequest): GetMerchantRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetMerchantRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
