/*
 * Holds one search request as an immutable Wire message and converts it to and from protobuf
 * bytes. Values enter through Builder, whose list setters take copies, and build() hands them to
 * the constructor. newBuilder() runs the other way, so a changed copy is made with newBuilder(),
 * the setters and build(). The companion ADAPTER writes each field under its tag in ascending
 * order, then the bytes of any fields it did not recognise. Its decode collects tags into local
 * variables and builds once. The two nested enums map wire numbers to constants through their own
 * adapters, and decode catches their failures for numbers that match no constant.
 */
package com.squareup.protos.client.orders

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/** The order hub's search: a page of the location's orders matching [query] (all when null), after [cursor]; the completed and canceled ones when [closed], the open ones otherwise. The filter fields narrow the search further, and [sort_field] / [sort_order] order the page. */
class SearchOrdersRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val query: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val cursor: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField val limit: Int? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField val closed: Boolean? = null,
  /** The locations whose orders are searched. */
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField val location_ids: List<String> = emptyList(),
  /** What this client can show and do. */
  @field:WireField(tag = 6, adapter = "com.squareup.protos.client.orders.ClientSupport#ADAPTER")
  @JvmField val client_support: ClientSupport? = null,
  /** Only orders in one of these groups, when not empty. */
  @field:WireField(tag = 7, adapter = "com.squareup.protos.client.orders.OrderGroup#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val groups: List<OrderGroup> = emptyList(),
  /** Only orders with a fulfillment of one of these types, when not empty. */
  @field:WireField(tag = 8, adapter = "com.squareup.orders.model.Order${'$'}FulfillmentType#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField val fulfillment_types: List<com.squareup.orders.model.Order.FulfillmentType> = emptyList(),
  /** Only orders from one of these sources, when not empty. */
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField val source_names: List<String> = emptyList(),
  /** Only orders with one of these reference ids, when not empty. */
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField val reference_ids: List<String> = emptyList(),
  /** The time [time_filter_start_at] and [time_filter_end_at] bound. */
  @field:WireField(tag = 11, adapter = "com.squareup.protos.client.orders.SearchOrdersRequest${'$'}TimeField#ADAPTER")
  @JvmField val time_filter_field: SearchOrdersRequest.TimeField? = null,
  /** RFC 3339 time, inclusive; no lower bound when null. */
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val time_filter_start_at: String? = null,
  /** RFC 3339 time, exclusive; no upper bound when null. */
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField val time_filter_end_at: String? = null,
  /** The time the page is sorted by. */
  @field:WireField(tag = 14, adapter = "com.squareup.protos.client.orders.SearchOrdersRequest${'$'}TimeField#ADAPTER")
  @JvmField val sort_field: SearchOrdersRequest.TimeField? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.protos.client.orders.SearchOrdersRequest${'$'}SortOrder#ADAPTER")
  @JvmField val sort_order: SearchOrdersRequest.SortOrder? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchOrdersRequest, SearchOrdersRequest.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the unknown-field bytes into a fresh Builder, so this message is never
  // changed by later edits to the builder. The lists go over as the same objects; only the
  // Builder's list setter functions make copies.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.query = query
    builder.cursor = cursor
    builder.limit = limit
    builder.closed = closed
    builder.location_ids = location_ids
    builder.client_support = client_support
    builder.groups = groups
    builder.fulfillment_types = fulfillment_types
    builder.source_names = source_names
    builder.reference_ids = reference_ids
    builder.time_filter_field = time_filter_field
    builder.time_filter_start_at = time_filter_start_at
    builder.time_filter_end_at = time_filter_end_at
    builder.sort_field = sort_field
    builder.sort_order = sort_order
    // Carrying the unrecognised bytes over means a rebuilt message still encodes them; redact
    // removes them afterwards with clearUnknownFields.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two requests are equal only when the unknown-field bytes and all fifteen fields match. Lists
  // compare element by element in order, so location_ids ["a", "b"] and ["b", "a"] make two
  // otherwise identical requests unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchOrdersRequest) return false
    return unknownFields == other.unknownFields &&
      query == other.query &&
      cursor == other.cursor &&
      limit == other.limit &&
      closed == other.closed &&
      location_ids == other.location_ids &&
      client_support == other.client_support &&
      groups == other.groups &&
      fulfillment_types == other.fulfillment_types &&
      source_names == other.source_names &&
      reference_ids == other.reference_ids &&
      time_filter_field == other.time_filter_field &&
      time_filter_start_at == other.time_filter_start_at &&
      time_filter_end_at == other.time_filter_end_at &&
      sort_field == other.sort_field &&
      sort_order == other.sort_order
  }

  // Uses the hashCode field inherited from Message as a cache, where 0 means not yet computed. It
  // folds the unknown-field hash and then each field in tag order as result * 37 + hash. A null
  // field adds 0 through Kotlin's nullable hashCode, so after a step with result 5 and a null
  // query the value is 5 * 37 + 0 = 185. Int overflow simply wraps.
  override fun hashCode(): Int {
    var result = hashCode
    // A computed hash that happens to equal 0 is never cached, so such a message recomputes it on
    // every call and gets the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + query.hashCode()
      result = result * 37 + cursor.hashCode()
      result = result * 37 + limit.hashCode()
      result = result * 37 + closed.hashCode()
      result = result * 37 + location_ids.hashCode()
      result = result * 37 + client_support.hashCode()
      result = result * 37 + groups.hashCode()
      result = result * 37 + fulfillment_types.hashCode()
      result = result * 37 + source_names.hashCode()
      result = result * 37 + reference_ids.hashCode()
      result = result * 37 + time_filter_field.hashCode()
      result = result * 37 + time_filter_start_at.hashCode()
      result = result * 37 + time_filter_end_at.hashCode()
      result = result * 37 + sort_field.hashCode()
      result = result * 37 + sort_order.hashCode()
      hashCode = result
    }
    return result
  }

  // A mutable holder for the request's fields. build() checks nothing, so any field may stay null
  // or empty. The public @JvmField vars can also be assigned directly, which skips the list
  // copying done by the setter functions.
  class Builder : Message.Builder<SearchOrdersRequest, Builder>() {
    @JvmField var query: String? = null
    @JvmField var cursor: String? = null
    @JvmField var limit: Int? = null
    @JvmField var closed: Boolean? = null
    @JvmField var location_ids: List<String> = emptyList()
    @JvmField var client_support: ClientSupport? = null
    @JvmField var groups: List<OrderGroup> = emptyList()
    @JvmField var fulfillment_types: List<com.squareup.orders.model.Order.FulfillmentType> = emptyList()
    @JvmField var source_names: List<String> = emptyList()
    @JvmField var reference_ids: List<String> = emptyList()
    @JvmField var time_filter_field: SearchOrdersRequest.TimeField? = null
    @JvmField var time_filter_start_at: String? = null
    @JvmField var time_filter_end_at: String? = null
    @JvmField var sort_field: SearchOrdersRequest.TimeField? = null
    @JvmField var sort_order: SearchOrdersRequest.SortOrder? = null

    /**
     * Each setter stores its argument, null included, and returns this for chaining; when a setter
     * is called twice, the later value wins.
     */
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

    /**
     * toList() takes a snapshot, so later changes to the caller's list reach neither the builder
     * nor any message built from it. groups, fulfillment_types, source_names and reference_ids are
     * set the same way below.
     */
    fun location_ids(location_ids: List<String>): Builder {
      this.location_ids = location_ids.toList()
      return this
    }

    fun client_support(client_support: ClientSupport?): Builder {
      this.client_support = client_support
      return this
    }

    fun groups(groups: List<OrderGroup>): Builder {
      this.groups = groups.toList()
      return this
    }

    fun fulfillment_types(fulfillment_types: List<com.squareup.orders.model.Order.FulfillmentType>): Builder {
      this.fulfillment_types = fulfillment_types.toList()
      return this
    }

    fun source_names(source_names: List<String>): Builder {
      this.source_names = source_names.toList()
      return this
    }

    fun reference_ids(reference_ids: List<String>): Builder {
      this.reference_ids = reference_ids.toList()
      return this
    }

    fun time_filter_field(time_filter_field: SearchOrdersRequest.TimeField?): Builder {
      this.time_filter_field = time_filter_field
      return this
    }

    fun time_filter_start_at(time_filter_start_at: String?): Builder {
      this.time_filter_start_at = time_filter_start_at
      return this
    }

    fun time_filter_end_at(time_filter_end_at: String?): Builder {
      this.time_filter_end_at = time_filter_end_at
      return this
    }

    fun sort_field(sort_field: SearchOrdersRequest.TimeField?): Builder {
      this.sort_field = sort_field
      return this
    }

    fun sort_order(sort_order: SearchOrdersRequest.SortOrder?): Builder {
      this.sort_order = sort_order
      return this
    }

    /**
     * Passes the fields in constructor order. buildUnknownFields() turns whatever addUnknownFields
     * collected into the ByteString the message keeps.
     */
    override fun build(): SearchOrdersRequest = SearchOrdersRequest(query, cursor, limit, closed, location_ids, client_support, groups, fulfillment_types, source_names, reference_ids, time_filter_field, time_filter_start_at, time_filter_end_at, sort_field, sort_order, buildUnknownFields())
  }

  /** An order time that searches can filter and sort by. */
  enum class TimeField(override val value: Int) : WireEnum {
    /**
     * The number in parentheses is the wire value. Each constant needs a number no other constant
     * uses, because fromValue returns the first match.
     */
    UNKNOWN_TIME_FIELD(0),
    CREATED_AT(1),
    UPDATED_AT(2),
    CLOSED_AT(3);

    companion object {
      /**
       * Converts wire ints to constants through fromValue. A number with no constant makes
       * decoding throw EnumConstantNotFoundException, which the request's decode catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TimeField> = object : EnumAdapter<TimeField>(TimeField::class, Syntax.PROTO_2, UNKNOWN_TIME_FIELD) {
        override fun fromValue(value: Int): TimeField? = TimeField.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): TimeField? = values().firstOrNull { it.value == value }
    }
  }

  /** The direction of the sort. */
  enum class SortOrder(override val value: Int) : WireEnum {
    /**
     * The wire values are 0, 1 and 2; any other number has no constant here.
     */
    UNKNOWN_SORT_ORDER(0),
    ASC(1),
    DESC(2);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SortOrder> = object : EnumAdapter<SortOrder>(SortOrder::class, Syntax.PROTO_2, UNKNOWN_SORT_ORDER) {
        override fun fromValue(value: Int): SortOrder? = SortOrder.fromValue(value)
      }

      /**
       * The same linear scan as TimeField.fromValue: fromValue(2) gives DESC, and fromValue(-1)
       * gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): SortOrder? = values().firstOrNull { it.value == value }
    }
  }

  // The constructor passes this one adapter to Message, so encoding and decoding of every
  // SearchOrdersRequest go through it. The type URL names the message when it is packed into an
  // Any.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchOrdersRequest> = object : ProtoAdapter<SearchOrdersRequest>(
      FieldEncoding.LENGTH_DELIMITED, SearchOrdersRequest::class, "type.googleapis.com/squareup.client.orders.SearchOrdersRequest", Syntax.PROTO_2
    ) {
      // The total must equal the bytes encode writes, because a writer takes a nested message's
      // length prefix from it. A null singular field or an empty list adds 0. asRepeated() counts
      // each element with its own tag, so location_ids ["a", "b"] adds two tag-plus-string
      // entries.
      override fun encodedSize(value: SearchOrdersRequest): Int =
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.query) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.cursor) +
        ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit) +
        ProtoAdapter.BOOL.encodedSizeWithTag(4, value.closed) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.location_ids) +
        ClientSupport.ADAPTER.encodedSizeWithTag(6, value.client_support) +
        OrderGroup.ADAPTER.asRepeated().encodedSizeWithTag(7, value.groups) +
        com.squareup.orders.model.Order.FulfillmentType.ADAPTER.asRepeated().encodedSizeWithTag(8, value.fulfillment_types) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.source_names) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.reference_ids) +
        SearchOrdersRequest.TimeField.ADAPTER.encodedSizeWithTag(11, value.time_filter_field) +
        ProtoAdapter.STRING.encodedSizeWithTag(12, value.time_filter_start_at) +
        ProtoAdapter.STRING.encodedSizeWithTag(13, value.time_filter_end_at) +
        SearchOrdersRequest.TimeField.ADAPTER.encodedSizeWithTag(14, value.sort_field) +
        SearchOrdersRequest.SortOrder.ADAPTER.encodedSizeWithTag(15, value.sort_order) +
        value.unknownFields.size

      // Writes the fields in ascending tag order and skips nulls and empty lists. It then appends
      // the unknown-field bytes unchanged, so after a decode-encode round trip an unrecognised
      // field survives but moves behind the known ones.
      override fun encode(writer: ProtoWriter, value: SearchOrdersRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cursor)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.closed)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.location_ids)
        ClientSupport.ADAPTER.encodeWithTag(writer, 6, value.client_support)
        OrderGroup.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.groups)
        com.squareup.orders.model.Order.FulfillmentType.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.fulfillment_types)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.source_names)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.reference_ids)
        SearchOrdersRequest.TimeField.ADAPTER.encodeWithTag(writer, 11, value.time_filter_field)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.time_filter_start_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.time_filter_end_at)
        SearchOrdersRequest.TimeField.ADAPTER.encodeWithTag(writer, 14, value.sort_field)
        SearchOrdersRequest.SortOrder.ADAPTER.encodeWithTag(writer, 15, value.sort_order)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null or empty, so a field absent from the input stays that way in
      // the result.
      override fun decode(reader: ProtoReader): SearchOrdersRequest {
        var query: String? = null
        var cursor: String? = null
        var limit: Int? = null
        var closed: Boolean? = null
        val location_ids = mutableListOf<String>()
        var client_support: ClientSupport? = null
        val groups = mutableListOf<OrderGroup>()
        val fulfillment_types = mutableListOf<com.squareup.orders.model.Order.FulfillmentType>()
        val source_names = mutableListOf<String>()
        val reference_ids = mutableListOf<String>()
        var time_filter_field: SearchOrdersRequest.TimeField? = null
        var time_filter_start_at: String? = null
        var time_filter_end_at: String? = null
        var sort_field: SearchOrdersRequest.TimeField? = null
        var sort_order: SearchOrdersRequest.SortOrder? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field
        // recorded as unknown.
        val unknownFields = reader.forEachTag { tag ->
          // Numbers no constant knows are kept as unknown fields, so encode writes them back.
          try {
            when (tag) {
              // When a singular tag occurs more than once, each assignment replaces the previous
              // one, so the last occurrence wins.
              1 -> query = ProtoAdapter.STRING.decode(reader)
              2 -> cursor = ProtoAdapter.STRING.decode(reader)
              3 -> limit = ProtoAdapter.INT32.decode(reader)
              4 -> closed = ProtoAdapter.BOOL.decode(reader)
              // Each occurrence of a list tag appends one element, so three tag-5 entries decode
              // to three location ids in their wire order.
              5 -> location_ids.add(ProtoAdapter.STRING.decode(reader))
              6 -> client_support = ClientSupport.ADAPTER.decode(reader)
              7 -> groups.add(OrderGroup.ADAPTER.decode(reader))
              8 -> fulfillment_types.add(com.squareup.orders.model.Order.FulfillmentType.ADAPTER.decode(reader))
              9 -> source_names.add(ProtoAdapter.STRING.decode(reader))
              10 -> reference_ids.add(ProtoAdapter.STRING.decode(reader))
              11 -> time_filter_field = SearchOrdersRequest.TimeField.ADAPTER.decode(reader)
              12 -> time_filter_start_at = ProtoAdapter.STRING.decode(reader)
              13 -> time_filter_end_at = ProtoAdapter.STRING.decode(reader)
              14 -> sort_field = SearchOrdersRequest.TimeField.ADAPTER.decode(reader)
              15 -> sort_order = SearchOrdersRequest.SortOrder.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            // For example, with tag 15 carrying 7, SortOrder.fromValue(7) is null and the adapter
            // throws. The catch records (15, varint 7), and sort_order stays null.
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
        }
        // The mutable lists filled above go straight into the constructor, typed as read-only
        // List.
        return SearchOrdersRequest(query, cursor, limit, closed, location_ids, client_support, groups, fulfillment_types, source_names, reference_ids, time_filter_field, time_filter_start_at, time_filter_end_at, sort_field, sort_order, unknownFields)
      }

      // Returns a copy that keeps every declared field as it is and drops only the unknown-field
      // bytes.
      override fun redact(value: SearchOrdersRequest): SearchOrdersRequest = value.newBuilder().clearUnknownFields().build()
    }
  }
}
