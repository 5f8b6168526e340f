/*
 * Defines an empty protobuf request message for bizbank enablement that holds only the fields it
 * does not recognize. The companion ADAPTER writes and reads those retained unknown bytes, Builder
 * rebuilds a message from them, and CREATOR lets the message travel through Android parcels using
 * the same adapter.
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

/**
 * Request to define whether or not biz bank is enabled
 */
class GetEnabledRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetEnabledRequest, GetEnabledRequest.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Carries the retained unknown fields over, so a message built from this builder encodes the
    // same bytes as the original.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEnabledRequest) return false
    // With no declared fields, two requests are equal only when their retained unknown bytes
    // match, so any two empty requests are equal.
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  override fun hashCode(): Int = unknownFields().hashCode()

  override fun toString(): String = "GetEnabledRequest{}"

  fun copy(unknownFields: ByteString = unknownFields()): GetEnabledRequest =
      GetEnabledRequest(unknownFields)

  class Builder : Message.Builder<GetEnabledRequest, Builder>() {
    override fun build(): GetEnabledRequest = GetEnabledRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEnabledRequest> = object : ProtoAdapter<GetEnabledRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEnabledRequest::class, 
      "type.googleapis.com/squareup.client.bizbank.GetEnabledRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: GetEnabledRequest): Int {
        // The size is just the length of the retained unknown bytes, for example 0 for a freshly
        // constructed request.
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEnabledRequest) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetEnabledRequest {
        // Every tag falls through to readUnknownField, so any field in the input is kept and
        // returned by forEachTag as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEnabledRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and leaves an empty request.
      override fun redact(value: GetEnabledRequest): GetEnabledRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    @JvmField
    val CREATOR: Parcelable.Creator<GetEnabledRequest> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }
}
