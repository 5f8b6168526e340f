/*
 * Models a request for one contact, naming it by a token string at tag 1 and carrying an optional
 * include_attachments flag at tag 2. It converts the request among protobuf bytes, a Builder,
 * Android parcels and text. ADAPTER handles bytes in both directions and CREATOR reuses it for
 * parcels, while newBuilder and copy make edited instances that keep unread field bytes. Both
 * fields may be null, and nothing here requires a token to be present before encoding.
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
 * Asks for one contact by its token.
 */
class GetContactRequest(
  contact_token: String? = null,
  include_attachments: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetContactRequest, GetContactRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val include_attachments: Boolean? = include_attachments

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.include_attachments = include_attachments
    // Unread bytes travel into the builder, so build() keeps them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetContactRequest) return false
    // Unknown bytes count toward equality, and then the token and the flag are compared.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (include_attachments != other.include_attachments) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      // With an unknown-bytes hash U and a token hash T, a true flag gives (U * 37 + T) * 37 +
      // 1231, and a null flag gives (U * 37 + T) * 37.
      result = result * 37 + (include_attachments?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token passes through sanitize so that separators inside it are escaped; the flag prints
    // as true or false.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (include_attachments != null) result += """include_attachments=$include_attachments"""
    return result.joinToString(prefix = "GetContactRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    contact_token: String? = this.contact_token,
    include_attachments: Boolean? = this.include_attachments,
    unknownFields: ByteString = this.unknownFields()
  ): GetContactRequest = GetContactRequest(contact_token, include_attachments, unknownFields)

  /**
   * The builder is mutable and unchecked; build() may run with either field null.
   */
  class Builder : Message.Builder<GetContactRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var include_attachments: Boolean? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun include_attachments(include_attachments: Boolean?): Builder {
      this.include_attachments = include_attachments
      return this
    }

    override fun build(): GetContactRequest = GetContactRequest(
      contact_token = contact_token,
      include_attachments = include_attachments,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetContactRequest> = object : ProtoAdapter<GetContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.GetContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetContactRequest): Int {
        var size = value.unknownFields().size
        // A token of n ASCII bytes, with n under 128, adds n + 2 (a key plus a one-byte length).
        // The flag adds 2 when set to either value, and null fields add 0. Encode must write
        // exactly this many bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.include_attachments)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetContactRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.include_attachments)
        // Unknown bytes go after both known fields, verbatim.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetContactRequest {
        var contact_token: String? = null
        var include_attachments: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            // Each tag overwrites its local, so a repeated tag keeps its last value; tags other
            // than 1 and 2 are saved as unknown bytes.
            2 -> include_attachments = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetContactRequest(
          contact_token = contact_token,
          include_attachments = include_attachments,
          unknownFields = unknownFields
        )
      }

      // Neither field is altered; only the unknown bytes are cleared.
      override fun redact(value: GetContactRequest): GetContactRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
