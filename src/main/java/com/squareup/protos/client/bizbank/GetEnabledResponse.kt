/*
 * Defines the protobuf message that answers the bizbank enablement request, holding an optional
 * is_enabled flag plus any fields it does not recognize. The companion ADAPTER encodes the flag
 * under tag 1, followed by the retained unknown bytes. It decodes by filling the flag from tag 1
 * and keeping every other tag as unknown. Builder and copy produce new instances from the same two
 * values, and CREATOR parcels messages through ADAPTER.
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
 * Response for whether the enablement status for biz bank
 */
class GetEnabledResponse(
  is_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetEnabledResponse, GetEnabledResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  /**
   * Null means the field was absent on the wire, which is distinct from an explicit false for
   * equality, hashing and encoding.
   */
  @JvmField
  val is_enabled: Boolean? = is_enabled

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_enabled = is_enabled
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEnabledResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (is_enabled != other.is_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 marks it as not yet computed, so
    // a message whose hash works out to 0 recomputes it on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (is_enabled?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present flag is printed, so a response with no flag prints as GetEnabledResponse{}.
    if (is_enabled != null) result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "GetEnabledResponse{", separator = ", ", postfix = "}")
  }

  fun copy(is_enabled: Boolean? = this.is_enabled, unknownFields: ByteString = this.unknownFields()):
      GetEnabledResponse = GetEnabledResponse(is_enabled, unknownFields)

  class Builder : Message.Builder<GetEnabledResponse, Builder>() {
    @JvmField
    var is_enabled: Boolean? = null

    fun is_enabled(is_enabled: Boolean?): Builder {
      this.is_enabled = is_enabled
      return this
    }

    override fun build(): GetEnabledResponse = GetEnabledResponse(
      is_enabled = is_enabled,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetEnabledResponse> = object : ProtoAdapter<GetEnabledResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetEnabledResponse::class, 
      "type.googleapis.com/squareup.client.bizbank.GetEnabledResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: GetEnabledResponse): Int {
        var size = value.unknownFields().size
        // A null flag adds nothing here and is also skipped by encode, which keeps the computed
        // size and the written bytes in agreement.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetEnabledResponse) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetEnabledResponse {
        var is_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEnabledResponse(
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps is_enabled and drops only the unknown fields.
      override fun redact(value: GetEnabledResponse): GetEnabledResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    
    @JvmField
    val CREATOR: Parcelable.Creator<GetEnabledResponse> = AndroidMessage.newCreator(ADAPTER)
    
    private const val serialVersionUID: Long = 0L
  }
}
