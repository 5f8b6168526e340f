/*
 * Describes a request for one page of processed transactions as an immutable proto2 Wire message
 * that can also be passed through an Android Parcel. newBuilder and copy produce changed versions,
 * and the Builder assembles new ones field by field. The companion ADAPTER turns instances into
 * protobuf bytes by sizing first and then writing tags 1 to 6 in order, followed by unknown
 * fields. It also decodes those fields in any order. ListTransactionsResponse nests this message
 * as its tag 2, so its byte layout must stay stable.
 */
package com.squareup.protos.transactionsfe

import android.os.Parcelable
import com.squareup.protos.client.bills.GetBillsRequest
import com.squareup.protos.common.time.DateTime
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
 * Asks for one page of the processed transactions of [unit_tokens] (this unit when empty) made between [start_time] and [end_time], matching [query_string] or paid with [instrument_search]; [paging_key] names the page after the first.
 */
class ListTransactionsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val start_time: DateTime? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val end_time: DateTime? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val query_string: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.bills.GetBillsRequest${'$'}InstrumentSearch#ADAPTER"
  )
  @JvmField
  val instrument_search: GetBillsRequest.InstrumentSearch? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val unit_tokens: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListTransactionsRequest, ListTransactionsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands every current value, including the same unit_tokens list and any unknown fields, to a
   * fresh Builder, so calling build() with no changes yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.start_time = start_time
    builder.end_time = end_time
    builder.query_string = query_string
    builder.instrument_search = instrument_search
    builder.unit_tokens = unit_tokens
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknown fields first and then every declared field, so two requests that differ only
   * in tags this class does not know are still unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListTransactionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (start_time != other.start_time) return false
    if (end_time != other.end_time) return false
    if (query_string != other.query_string) return false
    if (instrument_search != other.instrument_search) return false
    if (unit_tokens != other.unit_tokens) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  /**
   * Caches the hash in the inherited hashCode field, with 0 meaning not yet computed, so a message
   * whose hash really is 0 recomputes it on each call. Each step multiplies by 37 and adds the
   * next field's hash, or 0 for null. With unknown-fields hash h and only start_time set, hashing
   * to s, the result is h*37^6 + s*37^5, wrapping on Int overflow.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (start_time?.hashCode() ?: 0)
      result = result * 37 + (end_time?.hashCode() ?: 0)
      result = result * 37 + (query_string?.hashCode() ?: 0)
      result = result * 37 + (instrument_search?.hashCode() ?: 0)
      result = result * 37 + unit_tokens.hashCode()
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set, meaning non-null or, for unit_tokens, non-empty, so a blank
   * request prints as ListTransactionsRequest{}. The two free-text strings go through sanitize
   * before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (start_time != null) result += """start_time=$start_time"""
    if (end_time != null) result += """end_time=$end_time"""
    if (query_string != null) result += """query_string=${sanitize(query_string)}"""
    if (instrument_search != null) result += """instrument_search=$instrument_search"""
    if (unit_tokens.isNotEmpty()) result += """unit_tokens=$unit_tokens"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListTransactionsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(paging_key = k) changes only the page
   * key; redact relies on this to replace a few fields at once.
   */
  fun copy(
    start_time: DateTime? = this.start_time,
    end_time: DateTime? = this.end_time,
    query_string: String? = this.query_string,
    instrument_search: GetBillsRequest.InstrumentSearch? = this.instrument_search,
    unit_tokens: List<String> = this.unit_tokens,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields
  ): ListTransactionsRequest = ListTransactionsRequest(start_time, end_time, query_string, instrument_search, unit_tokens, paging_key, unknownFields)

  /**
   * Mutable counterpart whose fields start empty. Each setter returns the Builder for chaining,
   * and nothing is checked, since every field is optional.
   */
  class Builder : Message.Builder<ListTransactionsRequest, Builder>() {
    @JvmField
    var start_time: DateTime? = null

    @JvmField
    var end_time: DateTime? = null

    @JvmField
    var query_string: String? = null

    @JvmField
    var instrument_search: GetBillsRequest.InstrumentSearch? = null

    // Starts as an empty list rather than null, matching the message field, so build() never
    // passes a null list.
    @JvmField
    var unit_tokens: List<String> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun start_time(start_time: DateTime?): Builder {
      this.start_time = start_time
      return this
    }

    fun end_time(end_time: DateTime?): Builder {
      this.end_time = end_time
      return this
    }

    fun query_string(query_string: String?): Builder {
      this.query_string = query_string
      return this
    }

    fun instrument_search(instrument_search: GetBillsRequest.InstrumentSearch?): Builder {
      this.instrument_search = instrument_search
      return this
    }

    fun unit_tokens(unit_tokens: List<String>): Builder {
      this.unit_tokens = unit_tokens
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    // Passes the fields in constructor order and attaches whatever unknown fields were added, such
    // as those carried over by newBuilder.
    override fun build(): ListTransactionsRequest = ListTransactionsRequest(start_time, end_time, query_string, instrument_search, unit_tokens, paging_key, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListTransactionsRequest> = object : ProtoAdapter<ListTransactionsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListTransactionsRequest::class,
      "type.googleapis.com/squareup.transactionsfe.ListTransactionsRequest",
      PROTO_2,
      null
    ) {
      // Must count exactly what encode writes: the stored unknown bytes plus each tagged field,
      // where a null field adds nothing. A mismatch would corrupt the length prefix whenever this
      // message is nested, as under ListTransactionsResponse tag 2.
      override fun encodedSize(value: ListTransactionsRequest): Int {
        var size = value.unknownFields.size
        size += DateTime.ADAPTER.encodedSizeWithTag(1, value.start_time)
        size += DateTime.ADAPTER.encodedSizeWithTag(2, value.end_time)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.query_string)
        size += GetBillsRequest.InstrumentSearch.ADAPTER.encodedSizeWithTag(4, value.instrument_search)
        // Each token is counted as its own tag-5 string entry, so an empty list adds nothing.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.unit_tokens)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.paging_key)
        return size
      }

      // Writes known fields in tag order and appends the stored unknown bytes last, so tags this
      // class does not recognise survive a decode-then-encode round trip.
      override fun encode(writer: ProtoWriter, value: ListTransactionsRequest) {
        DateTime.ADAPTER.encodeWithTag(writer, 1, value.start_time)
        DateTime.ADAPTER.encodeWithTag(writer, 2, value.end_time)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.query_string)
        GetBillsRequest.InstrumentSearch.ADAPTER.encodeWithTag(writer, 4, value.instrument_search)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.unit_tokens)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.paging_key)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field empty and fills it as its tag is met; tags may arrive in any order, and
      // a repeated singular tag replaces the earlier value.
      override fun decode(reader: ProtoReader): ListTransactionsRequest {
        var start_time: DateTime? = null
        var end_time: DateTime? = null
        var query_string: String? = null
        var instrument_search: GetBillsRequest.InstrumentSearch? = null
        val unit_tokens = mutableListOf<String>()
        var paging_key: String? = null
        // forEachTag reads until the message ends and returns the bytes of every tag handed to
        // readUnknownField, which become this message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> start_time = DateTime.ADAPTER.decode(reader)
            2 -> end_time = DateTime.ADAPTER.decode(reader)
            3 -> query_string = ProtoAdapter.STRING.decode(reader)
            4 -> instrument_search = GetBillsRequest.InstrumentSearch.ADAPTER.decode(reader)
            // Each tag-5 entry appends one token, keeping the order they arrived in.
            5 -> unit_tokens.add(ProtoAdapter.STRING.decode(reader))
            6 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListTransactionsRequest(start_time, end_time, query_string, instrument_search, unit_tokens, paging_key, unknownFields)
      }

      // Redacts the two times and the instrument search through their own adapters and drops
      // unknown fields. The query string, unit tokens and paging key are kept as they are.
      override fun redact(value: ListTransactionsRequest): ListTransactionsRequest = value.copy(
        start_time = value.start_time?.let(DateTime.ADAPTER::redact),
        end_time = value.end_time?.let(DateTime.ADAPTER::redact),
        instrument_search = value.instrument_search?.let(GetBillsRequest.InstrumentSearch.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild the message from a Parcel by way of ADAPTER's byte encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListTransactionsRequest> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
