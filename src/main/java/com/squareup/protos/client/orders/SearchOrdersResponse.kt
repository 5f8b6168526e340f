/*
 * Holds a list of orders, a cursor string and a status as an immutable Wire message, with a
 * Builder to assemble or change it. The companion ADAPTER converts it to and from protobuf bytes.
 * Encoding writes each order under tag 1, then cursor and status, then any unrecognised bytes.
 * Decoding reverses this and appends each tag-1 entry to the list in arrival order.
 */
package com.squareup.protos.client.orders

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/** A page of orders, newest first, and the cursor of the next page (null after the last). */
class SearchOrdersResponse(
  @field:WireField(tag = 1, adapter = "com.squareup.orders.model.Order#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val orders: List<com.squareup.orders.model.Order> = emptyList(),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val cursor: String? = null,
  /** Whether the request succeeded; a rejection may carry the orders error. */
  @field:WireField(tag = 3, adapter = "com.squareup.protos.client.Status#ADAPTER")
  @JvmField val status: com.squareup.protos.client.Status? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchOrdersResponse, SearchOrdersResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Shares the orders list object with the new builder; only the orders() setter function copies a
   * list.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.orders = orders
    builder.cursor = cursor
    builder.status = status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Equal only when the unknown-field bytes, the order list (compared element by element in
   * order), the cursor and the status all match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchOrdersResponse) return false
    return unknownFields == other.unknownFields &&
      orders == other.orders &&
      cursor == other.cursor &&
      status == other.status
  }

  /**
   * Caches in the inherited hashCode field; a null cursor or status adds 0 to its step, and a
   * result of 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + orders.hashCode()
      result = result * 37 + cursor.hashCode()
      result = result * 37 + status.hashCode()
      hashCode = result
    }
    return result
  }

  class Builder : Message.Builder<SearchOrdersResponse, Builder>() {
    @JvmField var orders: List<com.squareup.orders.model.Order> = emptyList()
    @JvmField var cursor: String? = null
    @JvmField var status: com.squareup.protos.client.Status? = null

    fun orders(orders: List<com.squareup.orders.model.Order>): Builder {
      // Takes a snapshot, so later changes to the caller's list do not reach the builder or the
      // built response.
      this.orders = orders.toList()
      return this
    }

    fun cursor(cursor: String?): Builder {
      this.cursor = cursor
      return this
    }

    fun status(status: com.squareup.protos.client.Status?): Builder {
      this.status = status
      return this
    }

    override fun build(): SearchOrdersResponse = SearchOrdersResponse(orders, cursor, status, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchOrdersResponse> = object : ProtoAdapter<SearchOrdersResponse>(
      FieldEncoding.LENGTH_DELIMITED, SearchOrdersResponse::class, "type.googleapis.com/squareup.client.orders.SearchOrdersResponse", Syntax.PROTO_2
    ) {
      // Must match what encode writes, since it supplies the length prefix when this message is
      // nested. Each order counts its own tag 1 and length, and an empty list adds 0.
      override fun encodedSize(value: SearchOrdersResponse): Int =
        com.squareup.orders.model.Order.ADAPTER.asRepeated().encodedSizeWithTag(1, value.orders) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor) +
        com.squareup.protos.client.Status.ADAPTER.encodedSizeWithTag(3, value.status) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: SearchOrdersResponse) {
        com.squareup.orders.model.Order.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.orders)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        com.squareup.protos.client.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
        writer.writeBytes(value.unknownFields)
      }

      // A second cursor or status in the input replaces the first. Tags other than 1 to 3 are kept
      // as unknown bytes by readUnknownField.
      override fun decode(reader: ProtoReader): SearchOrdersResponse {
        val orders = mutableListOf<com.squareup.orders.model.Order>()
        var cursor: String? = null
        var status: com.squareup.protos.client.Status? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> orders.add(com.squareup.orders.model.Order.ADAPTER.decode(reader))
            2 -> cursor = ProtoAdapter.STRING.decode(reader)
            3 -> status = com.squareup.protos.client.Status.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchOrdersResponse(orders, cursor, status, unknownFields)
      }

      // Passes each order through the order adapter's redact and, when present, the status through
      // its own adapter, while ?.let keeps a null status null. The cursor is kept as it is, and
      // the unknown-field bytes are dropped.
      override fun redact(value: SearchOrdersResponse): SearchOrdersResponse = value.newBuilder()
        .orders(value.orders.map { com.squareup.orders.model.Order.ADAPTER.redact(it) })
        .status(value.status?.let { com.squareup.protos.client.Status.ADAPTER.redact(it) })
        .clearUnknownFields()
        .build()
    }
  }
}
