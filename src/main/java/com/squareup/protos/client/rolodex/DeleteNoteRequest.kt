/*
 * Holds a request naming one note by a string token under wire tag 1, plus the bytes of tags it
 * does not model. Properties are fixed at construction, and newBuilder or copy derive changed
 * versions. The companion ADAPTER writes the token with Wire's STRING adapter and reads it back.
 * CREATOR and redact use that adapter, and toString shows the token only after sanitize.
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
 * Deletes a note.
 */
class DeleteNoteRequest(
  note_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteNoteRequest, DeleteNoteRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 is a length-delimited string. Null means the tag was missing, which differs from an
   * empty token.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val note_token: String? = note_token

  /**
   * Seeds the builder with the token and unknown bytes, so only the fields a caller sets will
   * differ.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.note_token = note_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteNoteRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (note_token != other.note_token) return false
    return true
  }

  /**
   * A result of 0 in the base class field means not yet computed. A computed value is stored there
   * and reused.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (note_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize is applied to the token before it joins the printed list.
    if (note_token != null) result += """note_token=${sanitize(note_token)}"""
    return result.joinToString(prefix = "DeleteNoteRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    note_token: String? = this.note_token,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteNoteRequest = DeleteNoteRequest(note_token, unknownFields)

  class Builder : Message.Builder<DeleteNoteRequest, Builder>() {
    @JvmField
    var note_token: String? = null

    // Setting null removes the token, and build then produces a request without tag 1.
    fun note_token(note_token: String?): Builder {
      this.note_token = note_token
      return this
    }

    override fun build(): DeleteNoteRequest = DeleteNoteRequest(
      note_token = note_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteNoteRequest> = object : ProtoAdapter<DeleteNoteRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteNoteRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteNoteRequest",
      Syntax.PROTO_2,
      null
    ) {
      // For example, a 10-character ASCII token adds 1 key byte + 1 length byte + 10 data bytes =
      // 12 bytes.
      override fun encodedSize(value: DeleteNoteRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.note_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteNoteRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.note_token)
        writer.writeBytes(value.unknownFields())
      }

      // The last tag 1 read wins. Other tags are gathered into the unknown bytes that forEachTag
      // returns.
      override fun decode(reader: ProtoReader): DeleteNoteRequest {
        var note_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> note_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteNoteRequest(
          note_token = note_token,
          unknownFields = unknownFields
        )
      }

      // Leaves note_token as it is, because copy keeps any property not passed, and clears only
      // the unknown bytes.
      override fun redact(value: DeleteNoteRequest): DeleteNoteRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteNoteRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
