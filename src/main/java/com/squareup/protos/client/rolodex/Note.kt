/*
 * Holds a note about a contact as an immutable Wire message of six optional fields and converts it
 * to and from the protobuf wire format. Instances come from the constructor, from Builder.build,
 * from copy, or from ADAPTER.decode. newBuilder and copy carry every field plus the unknown-field
 * bytes across, so a decode-then-encode round trip keeps tags this class does not recognise.
 * ADAPTER owns the byte layout: encodedSize and encode must walk the same tags, and decode maps
 * each tag back to a field. Equality and hashing include the unknown-field bytes, redaction strips
 * them, and CREATOR parcels the message through ADAPTER.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.CreatorDetails
import com.squareup.protos.common.time.DateTime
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
 * A merchant's note on a customer, with its optional reminder.
 */
class Note(
  note_token: String? = null,
  contact_token: String? = null,
  body: String? = null,
  occurred_at: DateTime? = null,
  reminder: Reminder? = null,
  creator_details: CreatorDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Note, Note.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 1 here must match the tag used for note_token in encodedSize, encode and decode below; a
   * mismatch would write one number and read another.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val note_token: String? = note_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val body: String? = body

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val occurred_at: DateTime? = occurred_at

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.rolodex.Reminder#ADAPTER"
  )
  @JvmField
  val reminder: Reminder? = reminder

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  @JvmField
  val creator_details: CreatorDetails? = creator_details

  /**
   * Every field is copied into the builder along with the unknown fields, so build() on an
   * unchanged builder returns an equal Note.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.note_token = note_token
    builder.contact_token = contact_token
    builder.body = body
    builder.occurred_at = occurred_at
    builder.reminder = reminder
    builder.creator_details = creator_details
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Note) return false
    // Unknown fields are compared first, so two notes with identical known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (note_token != other.note_token) return false
    if (contact_token != other.contact_token) return false
    if (body != other.body) return false
    if (occurred_at != other.occurred_at) return false
    if (reminder != other.reminder) return false
    if (creator_details != other.creator_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning not yet computed, so a Note whose
    // computed hash happens to be 0 is recomputed on every call. Each field folds in as result*37
    // plus its hash, with null counting as 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (note_token?.hashCode() ?: 0)
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (body?.hashCode() ?: 0)
      result = result * 37 + (occurred_at?.hashCode() ?: 0)
      result = result * 37 + (reminder?.hashCode() ?: 0)
      result = result * 37 + (creator_details?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed; strings go through sanitize while nested messages use their
    // own toString, and a Note with every field null prints as Note{}.
    if (note_token != null) result += """note_token=${sanitize(note_token)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (body != null) result += """body=${sanitize(body)}"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (reminder != null) result += """reminder=$reminder"""
    if (creator_details != null) result += """creator_details=$creator_details"""
    return result.joinToString(prefix = "Note{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(body = null) clears only the body and
   * keeps the unknown fields.
   */
  fun copy(
    note_token: String? = this.note_token,
    contact_token: String? = this.contact_token,
    body: String? = this.body,
    occurred_at: DateTime? = this.occurred_at,
    reminder: Reminder? = this.reminder,
    creator_details: CreatorDetails? = this.creator_details,
    unknownFields: ByteString = this.unknownFields()
  ): Note = Note(note_token, contact_token, body, occurred_at, reminder, creator_details, unknownFields)

  /**
   * Mutable counterpart whose fields all start null; the setters return this for chaining, and
   * build() snapshots the current values together with the unknown fields added so far.
   */
  class Builder : Message.Builder<Note, Builder>() {
    @JvmField
    var note_token: String? = null

    @JvmField
    var contact_token: String? = null

    @JvmField
    var body: String? = null

    @JvmField
    var occurred_at: DateTime? = null

    @JvmField
    var reminder: Reminder? = null

    @JvmField
    var creator_details: CreatorDetails? = null

    fun note_token(note_token: String?): Builder {
      this.note_token = note_token
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun body(body: String?): Builder {
      this.body = body
      return this
    }

    fun occurred_at(occurred_at: DateTime?): Builder {
      this.occurred_at = occurred_at
      return this
    }

    fun reminder(reminder: Reminder?): Builder {
      this.reminder = reminder
      return this
    }

    fun creator_details(creator_details: CreatorDetails?): Builder {
      this.creator_details = creator_details
      return this
    }

    override fun build(): Note = Note(
      note_token = note_token,
      contact_token = contact_token,
      body = body,
      occurred_at = occurred_at,
      reminder = reminder,
      creator_details = creator_details,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Note> = object : ProtoAdapter<Note>(
      FieldEncoding.LENGTH_DELIMITED,
      Note::class,
      "type.googleapis.com/squareup.client.rolodex.Note",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Note): Int {
        var size = value.unknownFields().size
        // Wire's encodedSizeWithTag returns 0 for a null value, so absent fields add nothing; this
        // sum must cover exactly what encode writes, unknown bytes included.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.note_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.body)
        size += DateTime.ADAPTER.encodedSizeWithTag(4, value.occurred_at)
        size += Reminder.ADAPTER.encodedSizeWithTag(5, value.reminder)
        size += CreatorDetails.ADAPTER.encodedSizeWithTag(6, value.creator_details)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Note) {
        // Known fields are written in ascending tag order, skipping nulls, and the stored unknown
        // bytes are appended last, unchanged.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.note_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.body)
        DateTime.ADAPTER.encodeWithTag(writer, 4, value.occurred_at)
        Reminder.ADAPTER.encodeWithTag(writer, 5, value.reminder)
        CreatorDetails.ADAPTER.encodeWithTag(writer, 6, value.creator_details)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Note {
        var note_token: String? = null
        var contact_token: String? = null
        var body: String? = null
        var occurred_at: DateTime? = null
        var reminder: Reminder? = null
        var creator_details: CreatorDetails? = null
        // forEachTag hands each field tag to this block and returns the bytes that
        // readUnknownField kept; if a tag appears twice, the later value overwrites the earlier
        // one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> note_token = ProtoAdapter.STRING.decode(reader)
            2 -> contact_token = ProtoAdapter.STRING.decode(reader)
            3 -> body = ProtoAdapter.STRING.decode(reader)
            4 -> occurred_at = DateTime.ADAPTER.decode(reader)
            5 -> reminder = Reminder.ADAPTER.decode(reader)
            6 -> creator_details = CreatorDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Note(
          note_token = note_token,
          contact_token = contact_token,
          body = body,
          occurred_at = occurred_at,
          reminder = reminder,
          creator_details = creator_details,
          unknownFields = unknownFields
        )
      }

      // note_token, contact_token and body are kept as they are; only the three nested messages go
      // through their own redact, and unknown fields are dropped because their content is not
      // known.
      override fun redact(value: Note): Note = value.copy(
        occurred_at = value.occurred_at?.let(DateTime.ADAPTER::redact),
        reminder = value.reminder?.let(Reminder.ADAPTER::redact),
        creator_details = value.creator_details?.let(CreatorDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message as its encoded bytes, using ADAPTER in both directions.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Note> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
