/*
 * Carries a page size and a continuation token for list calls in an immutable Kotlin Wire message,
 * with a Builder for Java-style construction and copy for altered clones. Both fields are nullable
 * proto2 optionals: null means absent and is simply not written. The companion ADAPTER sizes,
 * encodes, decodes and redacts the message by hand, and encodedSize is kept in step with encode.
 * Fields with tags other than 1 and 2 survive a decode and re-encode through unknownFields.
 */
package com.squareup.protos.bizbank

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
 * One page of a list call: how many items, and the token of the page to continue from (unset for the first page). Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
class BatchRequest(
  batch_size: Int? = null,
  pagination_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BatchRequest, BatchRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Nullable, so an unset size can be told apart from 0; a non-null 0 is still written on the
   * wire.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val batch_size: Int? = batch_size

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pagination_token: String? = pagination_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.batch_size = batch_size
    builder.pagination_token = pagination_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (batch_size != other.batch_size) return false
    if (pagination_token != other.pagination_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (batch_size?.hashCode() ?: 0)
      result = result * 37 + (pagination_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_size != null) result += """batch_size=$batch_size"""
    // The token goes through Wire's sanitize, which escapes it so that commas or braces inside it
    // don't blur the field list.
    if (pagination_token != null) result += """pagination_token=${sanitize(pagination_token)}"""
    // With neither field set the list is empty, and the result is BatchRequest{}.
    return result.joinToString(prefix = "BatchRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_size: Int? = this.batch_size,
    pagination_token: String? = this.pagination_token,
    unknownFields: ByteString = this.unknownFields()
  ): BatchRequest = BatchRequest(batch_size, pagination_token, unknownFields)

  class Builder : Message.Builder<BatchRequest, Builder>() {
    @JvmField
    var batch_size: Int? = null

    @JvmField
    var pagination_token: String? = null

    fun batch_size(batch_size: Int?): Builder {
      this.batch_size = batch_size
      return this
    }

    fun pagination_token(pagination_token: String?): Builder {
      this.pagination_token = pagination_token
      return this
    }

    override fun build(): BatchRequest = BatchRequest(
      batch_size = batch_size,
      pagination_token = pagination_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BatchRequest> = object : ProtoAdapter<BatchRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      BatchRequest::class,
      "type.googleapis.com/squareup.bizbank.BatchRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BatchRequest): Int {
        // The size is the sum of the same parts encode writes. For example, batch_size 50 takes 2
        // bytes (key and a one-byte varint) and the token "abc" takes 5 (key, length 3, three
        // bytes), 7 in all. A negative batch_size takes 11 bytes, because INT32 sign-extends to a
        // 10-byte varint.
        var size = value.unknownFields().size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.batch_size)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pagination_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BatchRequest) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.batch_size)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pagination_token)
        // Unknown fields go after the known ones, so re-encoding moves them to the end wherever
        // they were read.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): BatchRequest {
        var batch_size: Int? = null
        var pagination_token: String? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, and a repeated tag
        // 1 or 2 overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_size = ProtoAdapter.INT32.decode(reader)
            2 -> pagination_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchRequest(
          batch_size = batch_size,
          pagination_token = pagination_token,
          unknownFields = unknownFields
        )
      }

      // Neither field is marked redacted, so only unknown fields are dropped and the token stays
      // visible.
      override fun redact(value: BatchRequest): BatchRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
