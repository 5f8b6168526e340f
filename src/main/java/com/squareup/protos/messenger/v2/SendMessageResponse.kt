/*
 * Holds a proto2 response with a nested status, two unsigned 64-bit ids, an unsigned 32-bit
 * version and a string identifier, and converts it to and from protobuf bytes and Android parcels.
 * Decoding runs through the companion ADAPTER into locals and ends in one constructor call.
 * Encoding and sizing read the same five fields in tag order and then add the preserved unknown
 * bytes. The Builder, newBuilder and copy all carry those unknown bytes along, so they are only
 * dropped when redact is called.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * All five fields are nullable and are written only when non-null. min_transcript_version is
 * unsigned 32-bit in a signed Int, and values from 2^31 upward appear negative; the two Long ids
 * behave the same way above Long.MAX_VALUE.
 */
class SendMessageResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val transcript_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  val min_transcript_version: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  val utterance_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val message_identifier: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SendMessageResponse, SendMessageResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder = Builder().also { builder ->
    builder.status = status
    builder.transcript_id = transcript_id
    builder.min_transcript_version = min_transcript_version
    builder.utterance_id = utterance_id
    builder.message_identifier = message_identifier
    // Without this call, a response edited through its builder would lose any tags this code does
    // not know.
    builder.addUnknownFields(unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendMessageResponse) return false
    // Unknown bytes are compared first, so responses that differ only in unrecognized tags are
    // unequal even when all five fields match.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (transcript_id != other.transcript_id) return false
    if (min_transcript_version != other.min_transcript_version) return false
    if (utterance_id != other.utterance_id) return false
    if (message_identifier != other.message_identifier) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is computed once and stored in the inherited cache field; a result of exactly 0 is
    // indistinguishable from "not cached" and is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null, so the same values in
      // a different field order give a different result.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (transcript_id?.hashCode() ?: 0)
      result = result * 37 + (min_transcript_version?.hashCode() ?: 0)
      result = result * 37 + (utterance_id?.hashCode() ?: 0)
      result = result * 37 + (message_identifier?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Absent fields are skipped. A response with status set and transcript_id 42 prints
   * SendMessageResponse{status=..., transcript_id=42}, where the status part is the status's own
   * toString; only message_identifier passes through sanitize.
   */
  override fun toString(): String = buildList(6) {
    status?.let { add("""status=$it""") }
    transcript_id?.let { add("""transcript_id=$it""") }
    min_transcript_version?.let { add("""min_transcript_version=$it""") }
    utterance_id?.let { add("""utterance_id=$it""") }
    message_identifier?.let { add("""message_identifier=${sanitize(it)}""") }
  }.joinToString(
      prefix = "SendMessageResponse{",
      separator = ", ",
      postfix = "}"
  )

  /**
   * Defaults take the current values, so redact can replace just status and unknownFields through
   * this method.
   */
  fun copy(
    status: Status? = this.status,
    transcript_id: Long? = this.transcript_id,
    min_transcript_version: Int? = this.min_transcript_version,
    utterance_id: Long? = this.utterance_id,
    message_identifier: String? = this.message_identifier,
    unknownFields: ByteString = this.unknownFields
  ): SendMessageResponse = SendMessageResponse(status, transcript_id,
      min_transcript_version, utterance_id, message_identifier, unknownFields)

  class Builder : Message.Builder<SendMessageResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var transcript_id: Long? = null

    @JvmField
    var min_transcript_version: Int? = null

    @JvmField
    var utterance_id: Long? = null

    @JvmField
    var message_identifier: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun transcript_id(transcript_id: Long?): Builder {
      this.transcript_id = transcript_id
      return this
    }

    fun min_transcript_version(min_transcript_version: Int?): Builder {
      this.min_transcript_version = min_transcript_version
      return this
    }

    fun utterance_id(utterance_id: Long?): Builder {
      this.utterance_id = utterance_id
      return this
    }

    fun message_identifier(message_identifier: String?): Builder {
      this.message_identifier = message_identifier
      return this
    }

    // Builds with whatever fields are set, with no required-field check, plus the unknown bytes
    // gathered by addUnknownFields.
    override fun build(): SendMessageResponse = SendMessageResponse(
        status,
        transcript_id,
        min_transcript_version,
        utterance_id,
        message_identifier,
        buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendMessageResponse> = object :
        ProtoAdapter<SendMessageResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      SendMessageResponse::class, 
      "type.googleapis.com/squareup.messenger.v2.SendMessageResponse", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must match the byte count that encode writes, since length-delimited framing
      // relies on it. Null fields count as zero bytes.
      override fun encodedSize(`value`: SendMessageResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.transcript_id)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.min_transcript_version)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.utterance_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.message_identifier)
        return size
      }

      // Unknown bytes are written last, after tags 1 to 5, whatever position they held in the
      // input.
      override fun encode(writer: ProtoWriter, `value`: SendMessageResponse) {
        if (value.status != null) Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        if (value.transcript_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
            value.transcript_id)
        if (value.min_transcript_version != null) ProtoAdapter.UINT32.encodeWithTag(writer, 3,
            value.min_transcript_version)
        if (value.utterance_id != null) ProtoAdapter.UINT64.encodeWithTag(writer, 4,
            value.utterance_id)
        if (value.message_identifier != null) ProtoAdapter.STRING.encodeWithTag(writer, 5,
            value.message_identifier)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendMessageResponse {
        var status: Status? = null
        var transcript_id: Long? = null
        var min_transcript_version: Int? = null
        var utterance_id: Long? = null
        var message_identifier: String? = null
        // The returned ByteString holds every tag routed to readUnknownField. A repeated known tag
        // keeps only its last value, and a repeated status is not merged.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Unlike the medium field in the request, status decoding has no fallback here; any
            // exception from Status.ADAPTER.decode propagates out of this decode.
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> transcript_id = ProtoAdapter.UINT64.decode(reader)
            3 -> min_transcript_version = ProtoAdapter.UINT32.decode(reader)
            4 -> utterance_id = ProtoAdapter.UINT64.decode(reader)
            5 -> message_identifier = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SendMessageResponse(
          status = status,
          transcript_id = transcript_id,
          min_transcript_version = min_transcript_version,
          utterance_id = utterance_id,
          message_identifier = message_identifier,
          unknownFields = unknownFields
        )
      }

      // The nested status is passed through its own adapter's redact, and the unknown bytes are
      // dropped. The two ids, the version and message_identifier are kept as they are.
      override fun redact(`value`: SendMessageResponse): SendMessageResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Parcels the response as its protobuf encoding through ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SendMessageResponse> = AndroidMessage.newCreator(ADAPTER)
  }
}
