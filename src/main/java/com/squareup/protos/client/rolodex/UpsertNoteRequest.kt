/*
 * Wire message for the note upsert call, holding an optional note at tag 1 and a request token at
 * tag 2, plus unrecognised fields as raw bytes. Construction goes through the constructor,
 * Builder.build, copy or ADAPTER.decode, and each produces an immutable instance. The companion
 * ADAPTER is also the route out, through encode, redact and the Android parcels made by CREATOR.
 * Unknown bytes are carried by newBuilder, checked in equals and hashCode and written after the
 * known tags, so nothing unrecognised is dropped except by redact.
 */
package com.squareup.protos.client.rolodex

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
 * Creates or updates a note on a contact.
 */
class UpsertNoteRequest(
  note: Note? = null,
  request_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertNoteRequest, UpsertNoteRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a nested message encoded by Note.ADAPTER; null means no note is written.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER"
  )
  @JvmField
  val note: Note? = note

  /**
   * Tag 2 is a string; null writes nothing, while an empty string is sent as a zero-length field
   * and decodes back as empty, not null.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val request_token: String? = request_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.note = note
    builder.request_token = request_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Equality needs matching unknown bytes, note and token; the same reference returns true without
   * any comparison.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertNoteRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (note != other.note) return false
    if (request_token != other.request_token) return false
    return true
  }

  /**
   * The hash mixes the unknown bytes, note and token with the factor 37, treats null as 0, and
   * caches the result in super.hashCode because the fields are immutable.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (request_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The token goes through sanitize so that separator characters inside it do not break the
   * comma-separated output; null fields are omitted.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (note != null) result += """note=$note"""
    if (request_token != null) result += """request_token=${sanitize(request_token)}"""
    return result.joinToString(prefix = "UpsertNoteRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, unknown bytes included; passing null clears
   * that field.
   */
  fun copy(
    note: Note? = this.note,
    request_token: String? = this.request_token,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertNoteRequest = UpsertNoteRequest(note, request_token, unknownFields)

  class Builder : Message.Builder<UpsertNoteRequest, Builder>() {
    @JvmField
    var note: Note? = null

    @JvmField
    var request_token: String? = null

    fun note(note: Note?): Builder {
      this.note = note
      return this
    }

    fun request_token(request_token: String?): Builder {
      this.request_token = request_token
      return this
    }

    // The request takes the builder's values at the moment of the call; later setter calls do not
    // change it.
    override fun build(): UpsertNoteRequest = UpsertNoteRequest(
      note = note,
      request_token = request_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertNoteRequest> = object : ProtoAdapter<UpsertNoteRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertNoteRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertNoteRequest",
      Syntax.PROTO_2,
      null
    ) {
      // For example, a token of "ab" adds one key byte, one length byte and two data bytes, four
      // in all, and a null note adds nothing.
      override fun encodedSize(value: UpsertNoteRequest): Int {
        var size = value.unknownFields().size
        size += Note.ADAPTER.encodedSizeWithTag(1, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.request_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertNoteRequest) {
        Note.ADAPTER.encodeWithTag(writer, 1, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.request_token)
        // Known tags are written first and unknown bytes after them, unchanged.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertNoteRequest {
        var note: Note? = null
        var request_token: String? = null
        // The loop accepts tags in any order; a repeated tag keeps its last value, and unknown
        // tags are gathered into the byte string that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> note = Note.ADAPTER.decode(reader)
            2 -> request_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertNoteRequest(
          note = note,
          request_token = request_token,
          unknownFields = unknownFields
        )
      }

      // The request token is kept and only the note is redacted, through Note.ADAPTER; the unknown
      // bytes are cleared because they cannot be inspected.
      override fun redact(value: UpsertNoteRequest): UpsertNoteRequest = value.copy(
        note = value.note?.let(Note.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels carry the same proto bytes that ADAPTER produces, so an unparcelled request equals
     * the original.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpsertNoteRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
