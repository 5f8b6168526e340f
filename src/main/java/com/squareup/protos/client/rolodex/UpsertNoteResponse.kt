/*
 * Holds the reply to a note upsert: an optional Status and the saved Note, plus any tags this
 * class can't read, kept as raw bytes. The message is immutable, and changes go through newBuilder
 * or copy, which both carry those bytes along. ADAPTER encodes status as tag 1 and note as tag 2
 * in proto2 wire form, and decodes them back. CREATOR parcels the reply through ADAPTER. equals
 * and hashCode count the unknown bytes as part of the value, while redact drops them.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
 * The note as saved.
 */
class UpsertNoteResponse(
  status: Status? = null,
  note: Note? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpsertNoteResponse, UpsertNoteResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Field 1 on the wire; null means the reply had no status, and toString then leaves it out.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER"
  )
  @JvmField
  val note: Note? = note

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.note = note
    // Unknown bytes go along too, so a message rebuilt from this builder writes back the tags this
    // class could not read.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpsertNoteResponse) return false
    // Unknown bytes count: two replies with the same status and note but different unread tags are
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (note != other.note) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache, where 0 means not yet computed, so a hash that happens to be 0
    // is worked out again on every call. Each step multiplies by 37 and adds the next field's
    // hash, or 0 for a null field.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (note != null) result += """note=$note"""
    // Example: status set and note null gives UpsertNoteResponse{status=...}, and both null gives
    // UpsertNoteResponse{}.
    return result.joinToString(prefix = "UpsertNoteResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this message's values, unknown bytes included; redact below uses this
   * to replace only what it changes.
   */
  fun copy(
    status: Status? = this.status,
    note: Note? = this.note,
    unknownFields: ByteString = this.unknownFields()
  ): UpsertNoteResponse = UpsertNoteResponse(status, note, unknownFields)

  class Builder : Message.Builder<UpsertNoteResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var note: Note? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun note(note: Note?): Builder {
      this.note = note
      return this
    }

    // buildUnknownFields returns what addUnknownFields gathered, so a builder from newBuilder
    // keeps the unread tags.
    override fun build(): UpsertNoteResponse = UpsertNoteResponse(
      status = status,
      note = note,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpsertNoteResponse> = object : ProtoAdapter<UpsertNoteResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpsertNoteResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpsertNoteResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly what encode writes, the two tagged fields plus the raw unknown bytes,
      // because a parent message uses this size as the length prefix of the embedded bytes.
      override fun encodedSize(value: UpsertNoteResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Note.ADAPTER.encodedSizeWithTag(2, value.note)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpsertNoteResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Note.ADAPTER.encodeWithTag(writer, 2, value.note)
        // Unknown bytes still hold their own tags from reading, so they go out raw after the known
        // fields.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpsertNoteResponse {
        var status: Status? = null
        var note: Note? = null
        // forEachTag returns the bytes of each tag passed to readUnknownField; if tag 1 or 2
        // appears twice, the later value replaces the earlier.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> note = Note.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpsertNoteResponse(
          status = status,
          note = note,
          unknownFields = unknownFields
        )
      }

      // Each nested message goes through its own adapter's redact, a null field stays null, and
      // the unknown bytes are emptied.
      override fun redact(value: UpsertNoteResponse): UpsertNoteResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        note = value.note?.let(Note.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpsertNoteResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
