/*
 * Holds one optional 64-bit dispute id as a proto2 message and converts it to and from protobuf
 * bytes through ADAPTER. The constructor, newBuilder with Builder.build, and copy all carry the id
 * together with unknownFields. Because of that, bytes for tags this class does not read survive a
 * decode-then-encode round trip. equals, hashCode and toString use only those two values, and
 * redact drops unknownFields but keeps the id.
 */
package com.squareup.protos.bizbank

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the events of one dispute.
 */
class GetTransactionDisputeActivityRequest(
  transaction_dispute_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTransactionDisputeActivityRequest, GetTransactionDisputeActivityRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1, written as an int64 varint; null means the field is absent, and nothing is written for
   * it.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val transaction_dispute_id: Long? = transaction_dispute_id

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transaction_dispute_id = transaction_dispute_id
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields take part in equality, so two requests with the same id but different unread
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTransactionDisputeActivityRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (transaction_dispute_id != other.transaction_dispute_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed, so a message
   * whose hash really works out to 0 recomputes it on every call. Example: an unknownFields hash
   * of 5 and id 3 give 5 * 37 + 3 = 188.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (transaction_dispute_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null id is left out, so an empty message prints as GetTransactionDisputeActivityRequest{}.
    if (transaction_dispute_id != null) result += """transaction_dispute_id=$transaction_dispute_id"""
    return result.joinToString(prefix = "GetTransactionDisputeActivityRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    transaction_dispute_id: Long? = this.transaction_dispute_id,
    unknownFields: ByteString = this.unknownFields()
  ): GetTransactionDisputeActivityRequest = GetTransactionDisputeActivityRequest(transaction_dispute_id, unknownFields)

  class Builder : Message.Builder<GetTransactionDisputeActivityRequest, Builder>() {
    @JvmField
    var transaction_dispute_id: Long? = null

    fun transaction_dispute_id(transaction_dispute_id: Long?): Builder {
      this.transaction_dispute_id = transaction_dispute_id
      return this
    }

    override fun build(): GetTransactionDisputeActivityRequest = GetTransactionDisputeActivityRequest(
      transaction_dispute_id = transaction_dispute_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetTransactionDisputeActivityRequest> = object : ProtoAdapter<GetTransactionDisputeActivityRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetTransactionDisputeActivityRequest::class,
      "type.googleapis.com/squareup.bizbank.GetTransactionDisputeActivityRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetTransactionDisputeActivityRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.transaction_dispute_id)
        return size
      }

      // The known field goes first, then the saved unknown bytes; encodedSize sums the same two
      // parts, so a length prefix written from it matches.
      override fun encode(writer: ProtoWriter, value: GetTransactionDisputeActivityRequest) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.transaction_dispute_id)
        writer.writeBytes(value.unknownFields())
      }

      // Tag 1 is singular, so if it appears more than once the last value wins: 7 then 9 decodes
      // to 9. Other tags go through readUnknownField, and forEachTag returns them as the unknown
      // bytes.
      override fun decode(reader: ProtoReader): GetTransactionDisputeActivityRequest {
        var transaction_dispute_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transaction_dispute_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTransactionDisputeActivityRequest(
          transaction_dispute_id = transaction_dispute_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; the id is kept as it is.
      override fun redact(value: GetTransactionDisputeActivityRequest): GetTransactionDisputeActivityRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
