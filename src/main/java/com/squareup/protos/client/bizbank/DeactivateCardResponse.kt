/*
 * A reply carrying a nested Status and an optional flag, both nullable. Its Builder, equality,
 * cached hash and string form follow the fields in tag order. The companion ADAPTER encodes status
 * as tag 1 and the flag as tag 2, and keeps unrecognised tags as unknown fields so they survive a
 * round trip. CREATOR reuses ADAPTER for Android parcels.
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
import com.squareup.protos.client.Status

/**
 * Whether the card was deactivated, and whether the balance account stays on.
 */
class DeactivateCardResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER",
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val bizbank_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeactivateCardResponse, DeactivateCardResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.bizbank_enabled = bizbank_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeactivateCardResponse) return false
    // Kept unknown bytes take part in equality as well as the two fields.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (bizbank_enabled != other.bizbank_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // 0 marks the cached hash as not computed, and a null field counts as 0; with unknown, status
    // and flag hashes of 2, 0 and 1 the result is (2*37+0)*37+1 = 2739.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (bizbank_enabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, so a reply with neither field set prints
    // DeactivateCardResponse{}.
    if (status != null) result += """status=${status}"""
    if (bizbank_enabled != null) result += """bizbank_enabled=${bizbank_enabled}"""
    return result.joinToString(prefix = "DeactivateCardResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    bizbank_enabled: Boolean? = this.bizbank_enabled,
    unknownFields: ByteString = this.unknownFields,
  ): DeactivateCardResponse = DeactivateCardResponse(status, bizbank_enabled, unknownFields)

  class Builder : Message.Builder<DeactivateCardResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    @JvmField
    var bizbank_enabled: Boolean? = null

    fun bizbank_enabled(bizbank_enabled: Boolean?): Builder {
      this.bizbank_enabled = bizbank_enabled
      return this
    }

    override fun build(): DeactivateCardResponse = DeactivateCardResponse(status = status, bizbank_enabled = bizbank_enabled, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeactivateCardResponse> = object : ProtoAdapter<DeactivateCardResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      DeactivateCardResponse::class,
      "type.googleapis.com/squareup.client.bizbank.DeactivateCardResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeactivateCardResponse): Int {
        var size = value.unknownFields.size
        // Absent fields add nothing to the size. The total must equal what encode writes, since an
        // enclosing message takes its length prefix from it.
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.bizbank_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeactivateCardResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.bizbank_enabled)
        // Unknown bytes are appended after the known fields, so a reply that is decoded and then
        // re-encoded keeps them.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeactivateCardResponse {
        var status: Status? = null
        var bizbank_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Status is decoded by its own adapter, which reads the nested length-delimited
            // message under tag 1.
            1 -> status = Status.ADAPTER.decode(reader)
            // If tag 2 appears more than once, the later value replaces the earlier one.
            2 -> bizbank_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeactivateCardResponse(status = status, bizbank_enabled = bizbank_enabled, unknownFields = unknownFields)
      }

      override fun redact(value: DeactivateCardResponse): DeactivateCardResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeactivateCardResponse> = AndroidMessage.newCreator<DeactivateCardResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
