/*
 * Models a request with no declared fields, whose whole content is the unknown-field bytes it was
 * decoded or built with. ADAPTER reads every tag into that buffer and writes the buffer back
 * unchanged. equals, hashCode and copy look only at this buffer, and redact empties it.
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
 * Asks for the Square Card's notification preferences.
 */
class GetNotificationPreferencesRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetNotificationPreferencesRequest, GetNotificationPreferencesRequest.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Keeps the unknown fields, so building from this builder gives an equal request.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetNotificationPreferencesRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    return true
  }

  /**
   * Not cached: the unknown-field hash is taken again on every call.
   */
  override fun hashCode(): Int = unknownFields().hashCode()

  /**
   * Fixed text that never shows unknown fields, so two unequal requests can print the same.
   */
  override fun toString(): String = "GetNotificationPreferencesRequest{}"

  fun copy(unknownFields: ByteString = unknownFields()): GetNotificationPreferencesRequest =
      GetNotificationPreferencesRequest(unknownFields)

  class Builder : Message.Builder<GetNotificationPreferencesRequest, Builder>() {
    override fun build(): GetNotificationPreferencesRequest = GetNotificationPreferencesRequest(buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetNotificationPreferencesRequest> = object : ProtoAdapter<GetNotificationPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetNotificationPreferencesRequest::class, 
      "type.googleapis.com/squareup.client.bizbank.GetNotificationPreferencesRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: GetNotificationPreferencesRequest): Int {
        // With no declared fields, the size is just the unknown-field byte count, which is exactly
        // what encode writes.
        var size = value.unknownFields().size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetNotificationPreferencesRequest) {
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetNotificationPreferencesRequest {
        // No tag is recognized here, so each one is read into the unknown-field buffer that
        // forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetNotificationPreferencesRequest(
          unknownFields = unknownFields
        )
      }

      // An empty buffer leaves a request equal to GetNotificationPreferencesRequest().
      override fun redact(value: GetNotificationPreferencesRequest): GetNotificationPreferencesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    @JvmField
    val CREATOR: Parcelable.Creator<GetNotificationPreferencesRequest> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }
}
