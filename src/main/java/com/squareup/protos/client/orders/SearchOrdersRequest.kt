package com.squareup.protos.client.orders

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** The order hub's search: a page of the location's orders matching [query] (all when null), after [cursor]; the completed and canceled ones when [closed], the open ones otherwise. */
class SearchOrdersRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val query: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val cursor: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField val limit: Int? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField val closed: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchOrdersRequest, SearchOrdersRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.query = query
    builder.cursor = cursor
    builder.limit = limit
    builder.closed = closed
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchOrdersRequest) return false
    return unknownFields == other.unknownFields &&
      query == other.query &&
      cursor == other.cursor &&
      limit == other.limit &&
      closed == other.closed
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + cursor.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + closed.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<SearchOrdersRequest, Builder>() {
    @JvmField var query: String? = null
    @JvmField var cursor: String? = null
    @JvmField var limit: Int? = null
    @JvmField var closed: Boolean? = null

    fun query(query: String?): Builder {
      this.query = query
      return this
    }

    fun cursor(cursor: String?): Builder {
      this.cursor = cursor
      return this
    }

    fun limit(limit: Int?): Builder {
      this.limit = limit
      return this
    }

    fun closed(closed: Boolean?): Builder {
      this.closed = closed
      return this
    }

    override fun build(): SearchOrdersRequest = SearchOrdersRequest(query, cursor, limit, closed, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchOrdersRequest> = object : ProtoAdapter<SearchOrdersRequest>(
      FieldEncoding.LENGTH_DELIMITED, SearchOrdersRequest::class, "type.googleapis.com/squareup.client.orders.SearchOrdersRequest", Syntax.PROTO_2
    ) {
      override fun encodedSize(value: SearchOrdersRequest): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.query) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit) +
        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.closed) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SearchOrdersRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.closed)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SearchOrdersRequest {
        var query: String? = null
        var cursor: String? = null
        var limit: Int? = null
        var closed: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> cursor = ProtoAdapter.STRING.decode(reader)
            3 -> limit = ProtoAdapter.INT32.decode(reader)
            4 -> closed = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchOrdersRequest(query, cursor, limit, closed, unknownFields)
      }

      override fun redact(value: SearchOrdersRequest): SearchOrdersRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
