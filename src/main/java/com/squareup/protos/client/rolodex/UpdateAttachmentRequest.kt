/*
 * Holds three optional strings, an attachment token (tag 1), a file name (tag 2) and a contact
 * token (tag 3), as an immutable proto2 message. The Builder and copy produce instances; the
 * companion ADAPTER sizes them, writes the fields in tag order, reads them back and keeps
 * unrecognised tags in unknownFields so they are re-emitted untouched. newBuilder, Builder, copy,
 * equals, hashCode, toString and ADAPTER each list the same three fields, so a new field has to be
 * added to all of them.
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
 * Renames a file on a contact's profile.
 */
class UpdateAttachmentRequest(
  attachment_token: String? = null,
  file_name: String? = null,
  contact_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateAttachmentRequest, UpdateAttachmentRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val attachment_token: String? = attachment_token

  /**
   * file_name is sent exactly as given; nothing here checks it for emptiness or length.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val file_name: String? = file_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  /**
   * Copies all three fields and the unknown bytes, so calling build on an untouched builder yields
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attachment_token = attachment_token
    builder.file_name = file_name
    builder.contact_token = contact_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttachmentRequest) return false
    // Unknown bytes are compared first, so otherwise identical requests with different
    // unrecognised tags are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (attachment_token != other.attachment_token) return false
    if (file_name != other.file_name) return false
    if (contact_token != other.contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Folds the fields in declaration order as ((u*37 + a)*37 + f)*37 + c with nulls as 0; if u
    // were 1 and all three fields null the steps give 37, 1369 and 50653. The result is cached in
    // super.hashCode unless it comes out as 0.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (attachment_token?.hashCode() ?: 0)
      result = result * 37 + (file_name?.hashCode() ?: 0)
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset fields are skipped, so with only file_name set the output holds a single entry and no
    // stray separator.
    if (attachment_token != null) result += """attachment_token=${sanitize(attachment_token)}"""
    if (file_name != null) result += """file_name=${sanitize(file_name)}"""
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    return result.joinToString(prefix = "UpdateAttachmentRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Naming one argument replaces that field alone; the rest, unknownFields included, carry over
   * from this instance.
   */
  fun copy(
    attachment_token: String? = this.attachment_token,
    file_name: String? = this.file_name,
    contact_token: String? = this.contact_token,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateAttachmentRequest = UpdateAttachmentRequest(attachment_token, file_name, contact_token, unknownFields)

  class Builder : Message.Builder<UpdateAttachmentRequest, Builder>() {
    @JvmField
    var attachment_token: String? = null

    @JvmField
    var file_name: String? = null

    @JvmField
    var contact_token: String? = null

    // Each setter overwrites any earlier value and returns the same builder so calls chain.
    fun attachment_token(attachment_token: String?): Builder {
      this.attachment_token = attachment_token
      return this
    }

    fun file_name(file_name: String?): Builder {
      this.file_name = file_name
      return this
    }

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    // Fields never set stay null and are therefore omitted when the message is encoded.
    override fun build(): UpdateAttachmentRequest = UpdateAttachmentRequest(
      attachment_token = attachment_token,
      file_name = file_name,
      contact_token = contact_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttachmentRequest> = object : ProtoAdapter<UpdateAttachmentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAttachmentRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpdateAttachmentRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateAttachmentRequest): Int {
        var size = value.unknownFields().size
        // A file_name of report.pdf, ten ASCII bytes, adds 12: one key byte for tag 2, one length
        // byte and the ten bytes; null fields add 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attachment_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttachmentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attachment_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_token)
        // Unknown bytes are written after the known fields, matching the total encodedSize
        // counted.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpdateAttachmentRequest {
        var attachment_token: String? = null
        var file_name: String? = null
        var contact_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags may arrive in any order; each known one sets its variable, and a repeated tag
            // keeps the last value.
            1 -> attachment_token = ProtoAdapter.STRING.decode(reader)
            2 -> file_name = ProtoAdapter.STRING.decode(reader)
            3 -> contact_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttachmentRequest(
          attachment_token = attachment_token,
          file_name = file_name,
          contact_token = contact_token,
          unknownFields = unknownFields
        )
      }

      // None of the three strings is marked for redaction, so redact only empties the unknown
      // fields.
      override fun redact(value: UpdateAttachmentRequest): UpdateAttachmentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAttachmentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
