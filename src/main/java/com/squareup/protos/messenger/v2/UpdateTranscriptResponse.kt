/*
 * Wraps a single optional Status as the reply to a transcript update and converts it to and from
 * bytes and parcels through ADAPTER. A Status whose enums this build cannot map still decodes,
 * with the raw numbers kept in that Status's unknown fields, so the reply can be passed on
 * unchanged.
 */
package com.squareup.protos.messenger.v2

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
 * Whether the transcript was changed.
 */
class UpdateTranscriptResponse(
  status: Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateTranscriptResponse, UpdateTranscriptResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is a nested Status message. Null means absent, and toString then prints
   * UpdateTranscriptResponse{}.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes count toward equality, both here and inside the nested Status.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTranscriptResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning unset. It is computed as unknownHash*37 +
   * statusHash, with 0 for a null status.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    return result.joinToString(prefix = "UpdateTranscriptResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Example: response.copy(status = null) keeps the unknown bytes and clears only the status.
   */
  fun copy(
    status: Status? = this.status,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateTranscriptResponse = UpdateTranscriptResponse(status, unknownFields)

  class Builder : Message.Builder<UpdateTranscriptResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): UpdateTranscriptResponse = UpdateTranscriptResponse(
      status = status,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateTranscriptResponse> = object : ProtoAdapter<UpdateTranscriptResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateTranscriptResponse::class,
      "type.googleapis.com/squareup.messenger.v2.UpdateTranscriptResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateTranscriptResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        return size
      }

      // Writes the status first, then any unknown bytes, matching the sum in encodedSize.
      override fun encode(writer: ProtoWriter, value: UpdateTranscriptResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        writer.writeBytes(value.unknownFields())
      }

      // A repeated tag 1 replaces the earlier Status rather than merging with it.
      override fun decode(reader: ProtoReader): UpdateTranscriptResponse {
        var status: Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTranscriptResponse(
          status = status,
          unknownFields = unknownFields
        )
      }

      // Passes status through Status.ADAPTER.redact, which drops only the Status's unknown bytes,
      // and drops this message's unknown bytes as well.
      override fun redact(value: UpdateTranscriptResponse): UpdateTranscriptResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateTranscriptResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
