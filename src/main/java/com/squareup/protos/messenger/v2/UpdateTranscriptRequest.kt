/*
 * Pairs an idempotency_key with a Transcript to send as one request, and encodes, decodes and
 * parcels it through ADAPTER. Transcript.ADAPTER writes the nested Transcript as a
 * length-delimited field, so its own unknown fields travel inside it while this message's unknown
 * tags sit beside it. Builder, copy and newBuilder all produce new instances, and none of them
 * changes an existing one.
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
 * Changes a transcript, e.g. how far the seller has read it.
 */
class UpdateTranscriptRequest(
  idempotency_key: String? = null,
  transcript: Transcript? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateTranscriptRequest, UpdateTranscriptRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is a string. Null means absent, and toString prints the value through sanitize.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val idempotency_key: String? = idempotency_key

  /**
   * Tag 2 is a whole Transcript message. redact and encodedSize both defer to Transcript.ADAPTER
   * for it.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER"
  )
  @JvmField
  val transcript: Transcript? = transcript

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.transcript = transcript
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equality includes the unknown bytes. The nested Transcript is compared with its own equals,
   * which also includes its unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateTranscriptRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (idempotency_key != other.idempotency_key) return false
    if (transcript != other.transcript) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning unset. It is computed as unknownHash*37 +
   * keyHash, then multiplied by 37 and added to transcriptHash, with each null counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (transcript?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (transcript != null) result += """transcript=$transcript"""
    return result.joinToString(prefix = "UpdateTranscriptRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    idempotency_key: String? = this.idempotency_key,
    transcript: Transcript? = this.transcript,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateTranscriptRequest = UpdateTranscriptRequest(idempotency_key, transcript, unknownFields)

  class Builder : Message.Builder<UpdateTranscriptRequest, Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var transcript: Transcript? = null

    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    fun transcript(transcript: Transcript?): Builder {
      this.transcript = transcript
      return this
    }

    override fun build(): UpdateTranscriptRequest = UpdateTranscriptRequest(
      idempotency_key = idempotency_key,
      transcript = transcript,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateTranscriptRequest> = object : ProtoAdapter<UpdateTranscriptRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateTranscriptRequest::class,
      "type.googleapis.com/squareup.messenger.v2.UpdateTranscriptRequest",
      Syntax.PROTO_2,
      null
    ) {
      // The Transcript part counts its tag, its length prefix and its bytes. A null transcript
      // adds nothing, matching encode.
      override fun encodedSize(value: UpdateTranscriptRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += Transcript.ADAPTER.encodedSizeWithTag(2, value.transcript)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateTranscriptRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        Transcript.ADAPTER.encodeWithTag(writer, 2, value.transcript)
        writer.writeBytes(value.unknownFields())
      }

      // Tag 2 is read by Transcript.ADAPTER, which reads only that field's length. A repeated tag
      // 1 or 2 keeps the last value.
      override fun decode(reader: ProtoReader): UpdateTranscriptRequest {
        var idempotency_key: String? = null
        var transcript: Transcript? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> transcript = Transcript.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateTranscriptRequest(
          idempotency_key = idempotency_key,
          transcript = transcript,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested transcript, which in turn redacts its medium_with_consent, and drops
      // the unknown bytes. idempotency_key is kept.
      override fun redact(value: UpdateTranscriptRequest): UpdateTranscriptRequest = value.copy(
        transcript = value.transcript?.let(Transcript.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support built on ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateTranscriptRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
