/*
 * Holds an optional status and a response string as a protobuf message, and turns it into bytes
 * and back through the companion ADAPTER. Decoding reads each tag into a local variable and passes
 * them to the constructor. Encoding writes tag 1, then tag 2, then any unknown bytes kept from
 * decoding, and encodedSize must count exactly those pieces. Builder, copy and the Parcelable
 * CREATOR all rebuild through the same constructor and carry unknownFields along.
 */
package com.squareup.protos.messenger.v2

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
 * The GraphQL response as its JSON text.
 */
class ExecuteGraphQLResponse(
  status: Status? = null,
  response: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ExecuteGraphQLResponse, ExecuteGraphQLResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val response: String? = response

  /**
   * unknownFields go into the builder, so build() on an unchanged builder still re-encodes the
   * tags the decoder did not recognise.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.response = response
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes must match too, so a decoded instance with an extra tag never equals one built
   * by hand with the same status and response.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExecuteGraphQLResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (response != other.response) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, with 0 meaning not computed yet, so a hash
   * that really comes to 0 is recomputed on every call. With unknown-field hash u, a null status
   * and response hash r, the result is (u * 37 + 0) * 37 + r.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (response != null) result += """response=${sanitize(response)}"""
    return result.joinToString(prefix = "ExecuteGraphQLResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    response: String? = this.response,
    unknownFields: ByteString = this.unknownFields()
  ): ExecuteGraphQLResponse = ExecuteGraphQLResponse(status, response, unknownFields)

  class Builder : Message.Builder<ExecuteGraphQLResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var response: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun response(response: String?): Builder {
      this.response = response
      return this
    }

    override fun build(): ExecuteGraphQLResponse = ExecuteGraphQLResponse(
      status = status,
      response = response,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExecuteGraphQLResponse> = object : ProtoAdapter<ExecuteGraphQLResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ExecuteGraphQLResponse::class,
      "type.googleapis.com/squareup.messenger.v2.ExecuteGraphQLResponse",
      Syntax.PROTO_2,
      null
    ) {
      // A null field adds 0. Response "abc" adds 5 bytes: one key byte, one length byte and three
      // bytes of text.
      override fun encodedSize(value: ExecuteGraphQLResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExecuteGraphQLResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ExecuteGraphQLResponse {
        var status: Status? = null
        var response: String? = null
        // A tag that arrives twice replaces the earlier value. Any tag other than 1 or 2 is read
        // by readUnknownField, and forEachTag returns those bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> response = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExecuteGraphQLResponse(
          status = status,
          response = response,
          unknownFields = unknownFields
        )
      }

      // Only the nested status is redacted and the unknown bytes are dropped. The response string
      // stays as it is.
      override fun redact(value: ExecuteGraphQLResponse): ExecuteGraphQLResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExecuteGraphQLResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
