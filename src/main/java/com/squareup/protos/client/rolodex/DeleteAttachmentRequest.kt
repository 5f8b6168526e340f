/*
 * Wraps one attachment token as an immutable Wire proto2 message for the delete call.
 * ADAPTER.decode reads tag 1 into attachment_token and keeps any other tags as raw bytes. encode
 * writes the token back followed by those bytes, so data this class doesn't know survives a round
 * trip. Builder, newBuilder and copy always produce new instances rather than changing one, and
 * CREATOR moves the message through Android parcels with the same ADAPTER.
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
 * Deletes a file from a contact's profile.
 */
class DeleteAttachmentRequest(
  attachment_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteAttachmentRequest, DeleteAttachmentRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Null when unset. Nothing here requires a token, so a request built without one still encodes,
   * as an empty message plus any unknown bytes.
   */
  @JvmField
  val attachment_token: String? = attachment_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attachment_token = attachment_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteAttachmentRequest) return false
    // Unknown bytes count toward equality, so two requests with the same token differ if one
    // carries extra tags.
    if (unknownFields() != other.unknownFields()) return false
    if (attachment_token != other.attachment_token) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class. With unknown-field hash u and token hash t the result is u*37+t,
    // and a null token makes it u*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (attachment_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An unset token prints as DeleteAttachmentRequest{}, and unknown fields are never shown.
    if (attachment_token != null) result += """attachment_token=${sanitize(attachment_token)}"""
    return result.joinToString(prefix = "DeleteAttachmentRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    attachment_token: String? = this.attachment_token,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteAttachmentRequest = DeleteAttachmentRequest(attachment_token, unknownFields)

  class Builder : Message.Builder<DeleteAttachmentRequest, Builder>() {
    @JvmField
    var attachment_token: String? = null

    fun attachment_token(attachment_token: String?): Builder {
      this.attachment_token = attachment_token
      return this
    }

    override fun build(): DeleteAttachmentRequest = DeleteAttachmentRequest(
      attachment_token = attachment_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteAttachmentRequest> = object : ProtoAdapter<DeleteAttachmentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteAttachmentRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteAttachmentRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A null token adds 0, so the size is then just the unknown bytes. The total must match what
      // encode writes.
      override fun encodedSize(value: DeleteAttachmentRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.attachment_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteAttachmentRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.attachment_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DeleteAttachmentRequest {
        var attachment_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the later token wins.
            1 -> attachment_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteAttachmentRequest(
          attachment_token = attachment_token,
          unknownFields = unknownFields
        )
      }

      // The token is kept as it is; only the unknown bytes are removed.
      override fun redact(value: DeleteAttachmentRequest): DeleteAttachmentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteAttachmentRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
