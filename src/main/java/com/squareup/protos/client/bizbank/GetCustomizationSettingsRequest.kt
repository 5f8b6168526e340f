/*
 * Models a request with no declared fields, so its only content is the unknown fields it was
 * decoded or built with. ADAPTER decodes by routing every tag into the unknown-field buffer and
 * encodes by writing that buffer back. Bytes from a peer that sends more fields therefore pass
 * through intact. equals, hashCode, copy and redact all work on that buffer alone.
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
import okio.ByteString

/**
 * Asks for what a new Square card may be printed with.
 */
public class GetCustomizationSettingsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetCustomizationSettingsRequest, GetCustomizationSettingsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomizationSettingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int {
    // 0 marks the cached hash as not yet computed, so a buffer whose hash is 0 is rehashed on each
    // call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so this returns GetCustomizationSettingsRequest{} whatever unknown
    // fields are held.
    return result.joinToString(prefix = "GetCustomizationSettingsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    unknownFields: ByteString = this.unknownFields
  ): GetCustomizationSettingsRequest = GetCustomizationSettingsRequest(unknownFields)

  public class Builder : Message.Builder<GetCustomizationSettingsRequest, Builder>() {
    override fun build(): GetCustomizationSettingsRequest = GetCustomizationSettingsRequest(buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomizationSettingsRequest> = object : ProtoAdapter<GetCustomizationSettingsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetCustomizationSettingsRequest::class,
      "type.googleapis.com/squareup.client.bizbank.GetCustomizationSettingsRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetCustomizationSettingsRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCustomizationSettingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetCustomizationSettingsRequest {
        // With no known tags, every field falls through to readUnknownField, and forEachTag
        // returns the bytes collected that way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCustomizationSettingsRequest(unknownFields)
      }

      // Emptying the unknown fields leaves an instance equal to one built with no arguments.
      override fun redact(value: GetCustomizationSettingsRequest): GetCustomizationSettingsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<GetCustomizationSettingsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
