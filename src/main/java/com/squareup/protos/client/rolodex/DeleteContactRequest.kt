/*
 * Holds the token naming one contact to delete as an immutable Wire proto2 message. Decoding puts
 * tag 1 into contact_token and gathers every other tag as raw bytes. Encoding writes the token and
 * then those bytes, so fields this class lacks pass through unchanged. newBuilder and copy start
 * from an existing request, Builder.build starts from scratch, and CREATOR decodes parcels with
 * the same ADAPTER.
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
 * Deletes one contact.
 */
class DeleteContactRequest(
  contact_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteContactRequest, DeleteContactRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * No format or presence check is made here; a null token is simply left out of the encoded
   * bytes.
   */
  @JvmField
  val contact_token: String? = contact_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    // Copying the unknown bytes into the builder keeps them when the request is rebuilt.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteContactRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      // 0 marks the cache as empty. With unknown-field hash u and token hash t the stored value is
      // u*37+t.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize; null fields and unknown bytes are not printed.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    return result.joinToString(prefix = "DeleteContactRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, so copy(contact_token = null) clears the token
   * but keeps the unknown bytes.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteContactRequest = DeleteContactRequest(contact_token, unknownFields)

  class Builder : Message.Builder<DeleteContactRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    override fun build(): DeleteContactRequest = DeleteContactRequest(
      contact_token = contact_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteContactRequest> = object : ProtoAdapter<DeleteContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeleteContactRequest): Int {
        var size = value.unknownFields().size
        // Adds the token's tagged size, 0 when null, to the size of the unknown bytes. The total
        // must match what encode writes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteContactRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DeleteContactRequest {
        var contact_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the token read before it.
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteContactRequest(
          contact_token = contact_token,
          unknownFields = unknownFields
        )
      }

      // The token stays visible after redaction; only the unknown bytes go.
      override fun redact(value: DeleteContactRequest): DeleteContactRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
