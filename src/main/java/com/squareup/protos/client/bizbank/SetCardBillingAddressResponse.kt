/*
 * Models an empty protobuf message: it declares no fields, so every tag that ADAPTER.decode reads
 * goes to unknownFields, and encode writes those bytes back unchanged. equals, hashCode, copy and
 * the Builder therefore depend only on those bytes. CREATOR parcels through the same ADAPTER.
 */
package com.squareup.protos.client.bizbank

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
 * The answer to [SetCardBillingAddressRequest]; an accepted answer means the address was saved.
 */
public class SetCardBillingAddressResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SetCardBillingAddressResponse, SetCardBillingAddressResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equality rests only on the unknown bytes, so SetCardBillingAddressResponse() equals any other
   * response built with no extra bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetCardBillingAddressResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The list stays empty, so this always prints SetCardBillingAddressResponse{} and never shows
   * the unknown bytes.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "SetCardBillingAddressResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields
  ): SetCardBillingAddressResponse = SetCardBillingAddressResponse(unknownFields)

  public class Builder : Message.Builder<SetCardBillingAddressResponse, Builder>() {
    override fun build(): SetCardBillingAddressResponse = SetCardBillingAddressResponse(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SetCardBillingAddressResponse> = object : ProtoAdapter<SetCardBillingAddressResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SetCardBillingAddressResponse::class,
      "type.googleapis.com/squareup.client.bizbank.SetCardBillingAddressResponse",
      Syntax.PROTO_2,
      null
    ) {
      // The size is just the length of the unknown bytes; a response built with defaults encodes
      // to zero bytes.
      override fun encodedSize(value: SetCardBillingAddressResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SetCardBillingAddressResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SetCardBillingAddressResponse {
        // The when has only an else branch, so every tag, whatever its number, is stored as
        // unknown bytes and sent again by encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return SetCardBillingAddressResponse(unknownFields)
      }

      // Dropping the unknown bytes leaves a response equal to one built with no arguments.
      override fun redact(value: SetCardBillingAddressResponse): SetCardBillingAddressResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<SetCardBillingAddressResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
