/*
 * Defines an immutable response message holding a repeated list of TransactionDispute messages
 * (tag 1) and an optional pagination_token string (tag 2). The constructor passes the list through
 * immutableCopyOf, and the Builder checks elements before accepting a list. The companion ADAPTER
 * writes each dispute as its own tag-1 entry and reads the entries back into a list in the order
 * they appear on the wire. This code stores the token but never interprets it. Unknown fields pass
 * unchanged through decode, copy, newBuilder and encode.
 */
package com.squareup.protos.bizbank

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One page of disputes, with the token of the next page.
 */
class ListTransactionDisputesResponse(
  transaction_disputes: List<TransactionDispute> = emptyList(),
  pagination_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ListTransactionDisputesResponse, ListTransactionDisputesResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.bizbank.TransactionDispute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val transaction_disputes: List<TransactionDispute> = immutableCopyOf("transaction_disputes", transaction_disputes)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pagination_token: String? = pagination_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    // The builder receives the message's stored list itself; a list assigned later goes through
    // immutableCopyOf again when build calls the constructor.
    builder.transaction_disputes = transaction_disputes
    builder.pagination_token = pagination_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTransactionDisputesResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (transaction_disputes != other.transaction_disputes) return false
    if (pagination_token != other.pagination_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The list is never null, so its hash is always mixed in; an empty list contributes the
      // empty list's hash rather than 0.
      result = result * 37 + transaction_disputes.hashCode()
      result = result * 37 + (pagination_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the output, and the token is passed through sanitize before it
    // is printed.
    if (transaction_disputes.isNotEmpty()) result += """transaction_disputes=$transaction_disputes"""
    if (pagination_token != null) result += """pagination_token=${sanitize(pagination_token)}"""
    return result.joinToString(prefix = "ListTransactionDisputesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    transaction_disputes: List<TransactionDispute> = this.transaction_disputes,
    pagination_token: String? = this.pagination_token,
    unknownFields: ByteString = this.unknownFields()
  ): ListTransactionDisputesResponse = ListTransactionDisputesResponse(transaction_disputes, pagination_token, unknownFields)

  class Builder : Message.Builder<ListTransactionDisputesResponse, Builder>() {
    @JvmField
    var transaction_disputes: List<TransactionDispute> = emptyList()

    @JvmField
    var pagination_token: String? = null

    fun transaction_disputes(transaction_disputes: List<TransactionDispute>): Builder {
      // The list is checked element by element before the builder keeps a reference to it.
      // Assigning the field directly skips this check.
      checkElementsNotNull(transaction_disputes)
      this.transaction_disputes = transaction_disputes
      return this
    }

    fun pagination_token(pagination_token: String?): Builder {
      this.pagination_token = pagination_token
      return this
    }

    override fun build(): ListTransactionDisputesResponse = ListTransactionDisputesResponse(
      transaction_disputes = transaction_disputes,
      pagination_token = pagination_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListTransactionDisputesResponse> = object : ProtoAdapter<ListTransactionDisputesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListTransactionDisputesResponse::class,
      "type.googleapis.com/squareup.bizbank.ListTransactionDisputesResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListTransactionDisputesResponse): Int {
        var size = value.unknownFields().size
        // asRepeated sizes each dispute as a separate tagged, length-prefixed entry and adds the
        // sizes up. For example, three disputes give three tag-1 entries, and an empty list adds
        // 0.
        size += TransactionDispute.ADAPTER.asRepeated().encodedSizeWithTag(1, value.transaction_disputes)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pagination_token)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListTransactionDisputesResponse) {
        // Each element is written as its own tag-1 field in list order, so decode rebuilds the
        // same order.
        TransactionDispute.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.transaction_disputes)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pagination_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListTransactionDisputesResponse {
        val transaction_disputes = mutableListOf<TransactionDispute>()
        var pagination_token: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence appends one dispute, whether or not the entries are next to
            // each other on the wire, and wire order is kept.
            1 -> transaction_disputes.add(TransactionDispute.ADAPTER.decode(reader))
            2 -> pagination_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTransactionDisputesResponse(
          transaction_disputes = transaction_disputes,
          pagination_token = pagination_token,
          unknownFields = unknownFields
        )
      }

      // Redaction redacts each dispute through TransactionDispute.ADAPTER and keeps the token
      // unchanged. It also drops the unknown fields of this message.
      override fun redact(value: ListTransactionDisputesResponse): ListTransactionDisputesResponse = value.copy(
        transaction_disputes = value.transaction_disputes.redactElements(TransactionDispute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
