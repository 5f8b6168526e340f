/*
 * Carries one page of transaction summaries and an optional request for the following page, as an
 * immutable proto2 Wire message that can also be passed through an Android Parcel. The companion
 * ADAPTER writes the summaries under tag 1 and the follow-up request under tag 2. Each one is
 * length-delimited through the nested message's own adapter, so sizing, encoding, decoding and
 * redaction all defer to TransactionSummary.ADAPTER and ListTransactionsRequest.ADAPTER.
 * newBuilder, copy and the Builder make changed or new instances.
 */
package com.squareup.protos.transactionsfe

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * One page of processed transactions, and the request for the next page (none after the last).
 */
class ListTransactionsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.transactionsfe.TransactionSummary#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val transactions: List<TransactionSummary> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.transactionsfe.ListTransactionsRequest#ADAPTER"
  )
  @JvmField
  val next_page_request: ListTransactionsRequest? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListTransactionsResponse, ListTransactionsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown fields into a new Builder, so building it unchanged gives
   * an equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.transactions = transactions
    builder.next_page_request = next_page_request
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTransactionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (transactions != other.transactions) return false
    if (next_page_request != other.next_page_request) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, with 0 meaning not computed. A null next_page_request
   * adds 0, so with unknown-fields hash h and list hash t the result is (h*37 + t)*37, wrapping on
   * overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + transactions.hashCode()
      result = result * 37 + (next_page_request?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * An empty page with no follow-up request prints as ListTransactionsResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (transactions.isNotEmpty()) result += """transactions=$transactions"""
    if (next_page_request != null) result += """next_page_request=$next_page_request"""
    return result.joinToString(prefix = "ListTransactionsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    transactions: List<TransactionSummary> = this.transactions,
    next_page_request: ListTransactionsRequest? = this.next_page_request,
    unknownFields: ByteString = this.unknownFields
  ): ListTransactionsResponse = ListTransactionsResponse(transactions, next_page_request, unknownFields)

  class Builder : Message.Builder<ListTransactionsResponse, Builder>() {
    @JvmField
    var transactions: List<TransactionSummary> = emptyList()

    @JvmField
    var next_page_request: ListTransactionsRequest? = null

    fun transactions(transactions: List<TransactionSummary>): Builder {
      this.transactions = transactions
      return this
    }

    fun next_page_request(next_page_request: ListTransactionsRequest?): Builder {
      this.next_page_request = next_page_request
      return this
    }

    // Attaches unknown fields collected in the Builder, such as those copied in by newBuilder.
    override fun build(): ListTransactionsResponse = ListTransactionsResponse(transactions, next_page_request, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListTransactionsResponse> = object : ProtoAdapter<ListTransactionsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListTransactionsResponse::class,
      "type.googleapis.com/squareup.transactionsfe.ListTransactionsResponse",
      PROTO_2,
      null
    ) {
      // Each summary is counted with its own tag and length prefix, and the nested request's size
      // includes its own unknown fields; encode must write exactly this many bytes.
      override fun encodedSize(value: ListTransactionsResponse): Int {
        var size = value.unknownFields.size
        size += TransactionSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.transactions)
        size += ListTransactionsRequest.ADAPTER.encodedSizeWithTag(2, value.next_page_request)
        return size
      }

      // Writes all summaries before the follow-up request, then the unknown bytes last so
      // unrecognised tags survive a round trip.
      override fun encode(writer: ProtoWriter, value: ListTransactionsResponse) {
        TransactionSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.transactions)
        ListTransactionsRequest.ADAPTER.encodeWithTag(writer, 2, value.next_page_request)
        writer.writeBytes(value.unknownFields)
      }

      // Summaries are appended in the order their tag-1 entries arrive, and a second tag-2 entry
      // replaces the first request.
      override fun decode(reader: ProtoReader): ListTransactionsResponse {
        val transactions = mutableListOf<TransactionSummary>()
        var next_page_request: ListTransactionsRequest? = null
        // forEachTag returns the bytes of every tag passed to readUnknownField, kept as this
        // response's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> transactions.add(TransactionSummary.ADAPTER.decode(reader))
            2 -> next_page_request = ListTransactionsRequest.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTransactionsResponse(transactions, next_page_request, unknownFields)
      }

      // Redacts every summary and the follow-up request through their own adapters and drops
      // unknown fields, leaving the list's length and order unchanged.
      override fun redact(value: ListTransactionsResponse): ListTransactionsResponse = value.copy(
        transactions = value.transactions.map(TransactionSummary.ADAPTER::redact),
        next_page_request = value.next_page_request?.let(ListTransactionsRequest.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild the response from a Parcel through ADAPTER's encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListTransactionsResponse> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
