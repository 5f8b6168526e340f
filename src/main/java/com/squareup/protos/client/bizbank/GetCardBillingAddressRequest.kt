/*
 * Holds an empty request message for fetching a card's billing address; it declares no fields of
 * its own, so all it carries through ADAPTER, Builder and CREATOR is any unrecognized bytes
 * received with it.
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
import okio.ByteString

public class GetCardBillingAddressRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetCardBillingAddressRequest,
    GetCardBillingAddressRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * With no declared fields, the builder only needs the unknown bytes to rebuild an equal message.
   */
  @Suppress("DEPRECATION")
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCardBillingAddressRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached; it simply follows the unknown bytes, so every empty request hashes
   * alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetCardBillingAddressRequest = GetCardBillingAddressRequest(unknownFields)

  /**
   * Unknown bytes are never shown, so this prints the same text for every instance.
   */
  override fun toString(): String = "GetCardBillingAddressRequest{}"

  public class Builder : Message.Builder<GetCardBillingAddressRequest, Builder>() {
    public override fun build(): GetCardBillingAddressRequest = GetCardBillingAddressRequest(
        unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCardBillingAddressRequest> = object :
        ProtoAdapter<GetCardBillingAddressRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCardBillingAddressRequest::class, 
      "type.googleapis.com/squareup.client.bizbank.GetCardBillingAddressRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // The size is exactly the length of the retained unknown bytes, zero for a request built
      // with no arguments.
      override fun encodedSize(value: GetCardBillingAddressRequest): Int = 
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetCardBillingAddressRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCardBillingAddressRequest {
        // Every tag is unknown to this type, so each one is read into the unknown bytes that the
        // new message keeps.
        val unknownFields = reader.forEachTag(reader::readUnknownField) 
        return GetCardBillingAddressRequest(
          unknownFields = unknownFields
        )
      }

      // Removing the unknown bytes leaves a message equal to GetCardBillingAddressRequest().
      override fun redact(value: GetCardBillingAddressRequest): GetCardBillingAddressRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetCardBillingAddressRequest> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
