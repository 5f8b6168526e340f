/*
 * Wraps a Status from the client package in a response message and handles its Wire encoding,
 * decoding, Parcelable form and redaction. status is the only known field, and its sizing,
 * encoding, decoding and redaction are all delegated to Status.ADAPTER under tag 1. Unknown tags
 * survive a decode and re-encode and take part in equals and hashCode. redact clears them while
 * also redacting the nested Status.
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
 * Whether the balance account's status was saved.
 */
class SetBalanceStatusResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER",
  )
  @JvmField
  val status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SetBalanceStatusResponse, SetBalanceStatusResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Relies on Status's own equals for the nested value, after comparing unknown fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SetBalanceStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    return true
  }

  /**
   * Caches unknownFields' hash * 37 plus the Status hash, with null counting as 0. A total of 0 is
   * recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=${status}"""
    return result.joinToString(prefix = "SetBalanceStatusResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields,
  ): SetBalanceStatusResponse = SetBalanceStatusResponse(status, unknownFields)

  class Builder : Message.Builder<SetBalanceStatusResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): SetBalanceStatusResponse = SetBalanceStatusResponse(status = status, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SetBalanceStatusResponse> = object : ProtoAdapter<SetBalanceStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SetBalanceStatusResponse::class,
      "type.googleapis.com/squareup.client.bizbank.SetBalanceStatusResponse",
      Syntax.PROTO_2,
      null
    ) {
      // The Status part includes its tag, length prefix and Status's own encoded size. A null
      // status adds nothing.
      override fun encodedSize(value: SetBalanceStatusResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      // Writes status first and the unknown bytes last, matching encodedSize.
      override fun encode(writer: ProtoWriter, value: SetBalanceStatusResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // A second tag 1 replaces the first Status instead of merging with it.
      override fun decode(reader: ProtoReader): SetBalanceStatusResponse {
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SetBalanceStatusResponse(status = status, unknownFields = unknownFields)
      }

      // Redacts the nested Status only when present and drops this level's unknown fields.
      override fun redact(value: SetBalanceStatusResponse): SetBalanceStatusResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builds Parcelable support on ADAPTER, so a parcel holds the same bytes encode produces.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SetBalanceStatusResponse> = AndroidMessage.newCreator<SetBalanceStatusResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
