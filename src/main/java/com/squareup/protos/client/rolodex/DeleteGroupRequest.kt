/*
 * Holds a request naming one group by a string token under wire tag 1, plus the raw bytes of any
 * unmodeled tags. The Builder collects values and build produces the immutable message. The
 * companion ADAPTER reads and writes the token as a length-delimited string. CREATOR and redact
 * both rely on that adapter. toString passes the token through sanitize before printing it.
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
 * Deletes a group.
 */
class DeleteGroupRequest(
  group_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DeleteGroupRequest, DeleteGroupRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Read and written with Wire's built-in STRING adapter. Null means no token was sent, which is
   * distinct from an empty string.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = group_token

  /**
   * Starts the builder from this request's token and unknown bytes, so a caller can change just
   * the token.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.group_token = group_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeleteGroupRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (group_token != other.group_token) return false
    return true
  }

  /**
   * The cached value in the base class is reused. Only a stored 0 triggers a fresh computation
   * from the unknown bytes and the token.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (group_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token is run through sanitize rather than inserted raw. A null token prints as
    // DeleteGroupRequest{}.
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    return result.joinToString(prefix = "DeleteGroupRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    group_token: String? = this.group_token,
    unknownFields: ByteString = this.unknownFields()
  ): DeleteGroupRequest = DeleteGroupRequest(group_token, unknownFields)

  class Builder : Message.Builder<DeleteGroupRequest, Builder>() {
    @JvmField
    var group_token: String? = null

    // Returns the same builder so that calls can be chained. Passing null clears the token.
    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    override fun build(): DeleteGroupRequest = DeleteGroupRequest(
      group_token = group_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeleteGroupRequest> = object : ProtoAdapter<DeleteGroupRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeleteGroupRequest::class,
      "type.googleapis.com/squareup.client.rolodex.DeleteGroupRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeleteGroupRequest): Int {
        var size = value.unknownFields().size
        // The tagged size of a string is one key byte, a length varint and the UTF-8 bytes. For
        // example, the token "abc" adds 1 + 1 + 3 = 5 bytes, and a null token adds 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeleteGroupRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): DeleteGroupRequest {
        var group_token: String? = null
        // A repeated tag 1 leaves the last string read. Any other tag is kept in the returned
        // unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DeleteGroupRequest(
          group_token = group_token,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared. group_token is kept unchanged because copy defaults it
      // to the current value.
      override fun redact(value: DeleteGroupRequest): DeleteGroupRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeleteGroupRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
