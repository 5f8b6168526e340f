/*
 * Pairs a Status (tag 1) with the renamed Attachment (tag 2) in an immutable proto2 message. Both
 * fields are nested messages, so each ADAPTER step, whether sizing, encoding, decoding or
 * redacting, hands them to Status.ADAPTER and Attachment.ADAPTER and adds this message's own
 * unknown bytes. newBuilder, Builder and copy move the same two fields plus unknownFields between
 * mutable and immutable form.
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
 * The file as renamed.
 */
class UpdateAttachmentResponse(
  status: Status? = null,
  attachment: Attachment? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateAttachmentResponse, UpdateAttachmentResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * Nullable like every field here; decode leaves it null when tag 2 is absent from the bytes.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Attachment#ADAPTER"
  )
  @JvmField
  val attachment: Attachment? = attachment

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.attachment = attachment
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttachmentResponse) return false
    // Checks unknown bytes, then status, then attachment; any difference makes the responses
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (attachment != other.attachment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      // Each field multiplies the running hash by 37 before adding its own, so the order of the
      // two lines matters; a null field adds 0.
      result = result * 37 + (attachment?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // Nested messages print through their own toString, giving
    // UpdateAttachmentResponse{status=..., attachment=...} when both are set.
    if (attachment != null) result += """attachment=$attachment"""
    return result.joinToString(prefix = "UpdateAttachmentResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    attachment: Attachment? = this.attachment,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateAttachmentResponse = UpdateAttachmentResponse(status, attachment, unknownFields)

  class Builder : Message.Builder<UpdateAttachmentResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var attachment: Attachment? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun attachment(attachment: Attachment?): Builder {
      this.attachment = attachment
      return this
    }

    // buildUnknownFields returns the bytes gathered by addUnknownFields, so unknown fields copied
    // in by newBuilder survive a rebuild.
    override fun build(): UpdateAttachmentResponse = UpdateAttachmentResponse(
      status = status,
      attachment = attachment,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttachmentResponse> = object : ProtoAdapter<UpdateAttachmentResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAttachmentResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpdateAttachmentResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateAttachmentResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Each nested message costs its key byte, a varint length and its own size; a null
        // attachment adds 0.
        size += Attachment.ADAPTER.encodedSizeWithTag(2, value.attachment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttachmentResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        // Writes in tag order, status before attachment, and appends the unknown bytes last so the
        // total matches encodedSize.
        Attachment.ADAPTER.encodeWithTag(writer, 2, value.attachment)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpdateAttachmentResponse {
        var status: Status? = null
        var attachment: Attachment? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // The nested bytes are decoded by Attachment.ADAPTER; a second tag 2 replaces rather
            // than merges the first.
            2 -> attachment = Attachment.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttachmentResponse(
          status = status,
          attachment = attachment,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages with their own adapters, keeping nulls as
      // null, and clears unknown fields.
      override fun redact(value: UpdateAttachmentResponse): UpdateAttachmentResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        attachment = value.attachment?.let(Attachment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAttachmentResponse> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at 0 so Java serialization does not depend on a computed class fingerprint.
     */
    private const val serialVersionUID: Long = 0L
  }
}
