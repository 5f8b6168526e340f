/*
 * Holds a list of transcript ids, an optional utterance page size and an optional Cursor, and
 * turns them into protobuf bytes and back through the companion ADAPTER. Encoding writes one key
 * per id under tag 1, then the page size under tag 2, then the cursor under tag 3, then the
 * unknown bytes kept from decoding. Decoding gathers ids into a mutable list and passes it to the
 * constructor with the other fields and the unknown bytes. The Builder, copy and the Parcelable
 * CREATOR all feed that same constructor.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Asks for a page of the utterances of transcripts, newest first.
 */
class GetUtterancesRequest(
  transcript_ids: List<Long> = emptyList(),
  utterance_page_size: Int? = null,
  cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetUtterancesRequest, GetUtterancesRequest.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list is the unset state. Nothing is written for it and toString leaves it out.
   */
  @JvmField
  val transcript_ids: List<Long> = immutableCopyOf("transcript_ids", transcript_ids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Null writes nothing, but 0 or a negative number is still written, since presence follows null.
   * A negative int32 is sign-extended to a 10-byte varint.
   */
  @JvmField
  val utterance_page_size: Int? = utterance_page_size

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  @JvmField
  val cursor: Cursor? = cursor

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transcript_ids = transcript_ids
    builder.utterance_page_size = utterance_page_size
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUtterancesRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (transcript_ids != other.transcript_ids) return false
    if (utterance_page_size != other.utterance_page_size) return false
    if (cursor != other.cursor) return false
    return true
  }

  /**
   * The hash starts from the unknown bytes, then takes the id list, the page size and the cursor,
   * with nulls counting as 0. A total of 0 is never cached, so it is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + transcript_ids.hashCode()
      result = result * 37 + (utterance_page_size?.hashCode() ?: 0)
      result = result * 37 + (cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transcript_ids.isNotEmpty()) result += """transcript_ids=$transcript_ids"""
    if (utterance_page_size != null) result += """utterance_page_size=$utterance_page_size"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetUtterancesRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    transcript_ids: List<Long> = this.transcript_ids,
    utterance_page_size: Int? = this.utterance_page_size,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields()
  ): GetUtterancesRequest = GetUtterancesRequest(transcript_ids, utterance_page_size, cursor, unknownFields)

  class Builder : Message.Builder<GetUtterancesRequest, Builder>() {
    @JvmField
    var transcript_ids: List<Long> = emptyList()

    @JvmField
    var utterance_page_size: Int? = null

    @JvmField
    var cursor: Cursor? = null

    // checkElementsNotNull runs only in this setter. A list assigned straight to the field reaches
    // the constructor without that check.
    fun transcript_ids(transcript_ids: List<Long>): Builder {
      checkElementsNotNull(transcript_ids)
      this.transcript_ids = transcript_ids
      return this
    }

    fun utterance_page_size(utterance_page_size: Int?): Builder {
      this.utterance_page_size = utterance_page_size
      return this
    }

    fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    override fun build(): GetUtterancesRequest = GetUtterancesRequest(
      transcript_ids = transcript_ids,
      utterance_page_size = utterance_page_size,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUtterancesRequest> = object : ProtoAdapter<GetUtterancesRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetUtterancesRequest::class,
      "type.googleapis.com/squareup.messenger.v2.GetUtterancesRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Ids use asRepeated, not packed encoding, so three one-byte ids take 6 bytes: a key and a
      // value byte each. A page size of 50 adds 2 more bytes.
      override fun encodedSize(value: GetUtterancesRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.asRepeated().encodedSizeWithTag(1, value.transcript_ids)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.utterance_page_size)
        size += Cursor.ADAPTER.encodedSizeWithTag(3, value.cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetUtterancesRequest) {
        ProtoAdapter.INT64.asRepeated().encodeWithTag(writer, 1, value.transcript_ids)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.utterance_page_size)
        Cursor.ADAPTER.encodeWithTag(writer, 3, value.cursor)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetUtterancesRequest {
        val transcript_ids = mutableListOf<Long>()
        var utterance_page_size: Int? = null
        var cursor: Cursor? = null
        // The loop ends when forEachTag reaches the end of this message. Ids keep their arrival
        // order and their duplicates, while a repeated tag 2 or 3 replaces the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transcript_ids.add(ProtoAdapter.INT64.decode(reader))
            2 -> utterance_page_size = ProtoAdapter.INT32.decode(reader)
            3 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUtterancesRequest(
          transcript_ids = transcript_ids,
          utterance_page_size = utterance_page_size,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Only the cursor is redacted and the unknown bytes are dropped. The transcript ids and the
      // page size stay in the copy.
      override fun redact(value: GetUtterancesRequest): GetUtterancesRequest = value.copy(
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels are written and read through ADAPTER, so a parcelled message carries its unknown
     * bytes as well.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetUtterancesRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
