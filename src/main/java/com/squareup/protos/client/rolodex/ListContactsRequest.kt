/*
 * Holds a contact-list query as an immutable message and converts it to and from protobuf bytes
 * through the companion ADAPTER. Its seven optional fields use tags 1 to 7 and default to null or
 * an empty list, and a null field is left out of the encoding. Tags the decoder does not know are
 * kept in unknownFields and written back after the known fields. newBuilder copies the current
 * values into the mutable Builder and build creates a new instance from it; copy does the same in
 * one call. CREATOR carries the message through an Android Parcel by way of the same ADAPTER.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for a page of contacts matching a search term and filters.
 */
class ListContactsRequest(
  query: String? = null,
  filters: List<Filter> = emptyList(),
  group_token: String? = null,
  sort_type: ListContactsSortType? = null,
  retrieve_groups: Boolean? = null,
  paging_key: String? = null,
  limit: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListContactsRequest, ListContactsRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Tag 1; when null it adds nothing to encodedSize or to the encoded bytes. A set value of "abc"
   * costs one key byte, one length byte and three content bytes, 5 bytes in all.
   */
  @JvmField
  val query: String? = query

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 2, repeated: each Filter is written as its own tag-2 entry, and decoding appends one
   * element per entry in the order read. The list is passed through Wire's immutableCopyOf, which
   * keeps the field read-only.
   */
  @JvmField
  val filters: List<Filter> = immutableCopyOf("filters", filters)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val group_token: String? = group_token

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.rolodex.ListContactsSortType#ADAPTER"
  )
  /**
   * Tag 4, sent as the constant's integer value. A number this client has no constant for ends up
   * in unknownFields rather than here; see decode.
   */
  @JvmField
  val sort_type: ListContactsSortType? = sort_type

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  /**
   * Tag 5; null, false and true are three separate states. Only null is left off the wire, so an
   * explicit false is still sent and takes 2 bytes.
   */
  @JvmField
  val retrieve_groups: Boolean? = retrieve_groups

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = paging_key

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Tag 7, INT32. For example, limit = 50 encodes as key byte 56 (7 shl 3, varint type) plus one
   * value byte, 2 bytes in all. As in standard protobuf, a negative value takes a 10-byte varint.
   */
  @JvmField
  val limit: Int? = limit

  /**
   * Hands the current values, including the list reference, to a fresh Builder together with the
   * unknown fields. Calling build() on an unchanged builder therefore yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.query = query
    builder.filters = filters
    builder.group_token = group_token
    builder.sort_type = sort_type
    builder.retrieve_groups = retrieve_groups
    builder.paging_key = paging_key
    builder.limit = limit
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListContactsRequest) return false
    // Unknown fields take part in equality, so two requests with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (query != other.query) return false
    if (filters != other.filters) return false
    if (group_token != other.group_token) return false
    if (sort_type != other.sort_type) return false
    if (retrieve_groups != other.retrieve_groups) return false
    if (paging_key != other.paging_key) return false
    if (limit != other.limit) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that comes out as
    // 0 is recomputed on every call. Each field is folded in as result * 37 + fieldHash, with 0
    // for a null field.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + filters.hashCode()
      result = result * 37 + (group_token?.hashCode() ?: 0)
      result = result * 37 + (sort_type?.hashCode() ?: 0)
      result = result * 37 + (retrieve_groups?.hashCode() ?: 0)
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields appear, and strings pass through sanitize; a request with nothing set prints
    // as ListContactsRequest{}.
    if (query != null) result += """query=${sanitize(query)}"""
    if (filters.isNotEmpty()) result += """filters=$filters"""
    if (group_token != null) result += """group_token=${sanitize(group_token)}"""
    if (sort_type != null) result += """sort_type=$sort_type"""
    if (retrieve_groups != null) result += """retrieve_groups=$retrieve_groups"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    if (limit != null) result += """limit=$limit"""
    return result.joinToString(prefix = "ListContactsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not passed keep their current values; passing null explicitly clears that
   * field.
   */
  fun copy(
    query: String? = this.query,
    filters: List<Filter> = this.filters,
    group_token: String? = this.group_token,
    sort_type: ListContactsSortType? = this.sort_type,
    retrieve_groups: Boolean? = this.retrieve_groups,
    paging_key: String? = this.paging_key,
    limit: Int? = this.limit,
    unknownFields: ByteString = this.unknownFields()
  ): ListContactsRequest = ListContactsRequest(query, filters, group_token, sort_type, retrieve_groups, paging_key, limit, unknownFields)

  /**
   * Mutable counterpart of the message. Fields can be assigned directly or through the chaining
   * setters. Of the setters, only filters checks its input before build() runs the message
   * constructor.
   */
  class Builder : Message.Builder<ListContactsRequest, Builder>() {
    @JvmField
    var query: String? = null

    @JvmField
    var filters: List<Filter> = emptyList()

    @JvmField
    var group_token: String? = null

    @JvmField
    var sort_type: ListContactsSortType? = null

    @JvmField
    var retrieve_groups: Boolean? = null

    @JvmField
    var paging_key: String? = null

    @JvmField
    var limit: Int? = null

    fun query(query: String?): Builder {
      this.query = query
      return this
    }

    fun filters(filters: List<Filter>): Builder {
      // Rejects a list that contains a null element at this point, before the constructor sees it.
      checkElementsNotNull(filters)
      this.filters = filters
      return this
    }

    fun group_token(group_token: String?): Builder {
      this.group_token = group_token
      return this
    }

    fun sort_type(sort_type: ListContactsSortType?): Builder {
      this.sort_type = sort_type
      return this
    }

    fun retrieve_groups(retrieve_groups: Boolean?): Builder {
      this.retrieve_groups = retrieve_groups
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    fun limit(limit: Int?): Builder {
      this.limit = limit
      return this
    }

    // buildUnknownFields gathers whatever addUnknownFields collected, so unknown fields carried
    // over by newBuilder survive into the new message.
    override fun build(): ListContactsRequest = ListContactsRequest(
      query = query,
      filters = filters,
      group_token = group_token,
      sort_type = sort_type,
      retrieve_groups = retrieve_groups,
      paging_key = paging_key,
      limit = limit,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListContactsRequest> = object : ProtoAdapter<ListContactsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListContactsRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListContactsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // This total is relied on to equal the number of bytes encode writes, tag by tag plus the
      // unknown bytes. A field added to one of the two methods needs the same change in the other.
      override fun encodedSize(value: ListContactsRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.query)
        size += Filter.ADAPTER.asRepeated().encodedSizeWithTag(2, value.filters)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.group_token)
        size += ListContactsSortType.ADAPTER.encodedSizeWithTag(4, value.sort_type)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.retrieve_groups)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.paging_key)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.limit)
        return size
      }

      // Writes the known fields in tag order, skipping any that are null or empty. It then appends
      // the raw unknown-field bytes, so unrecognised data received earlier is passed on unchanged.
      override fun encode(writer: ProtoWriter, value: ListContactsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.query)
        Filter.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.filters)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_token)
        ListContactsSortType.ADAPTER.encodeWithTag(writer, 4, value.sort_type)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.retrieve_groups)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.paging_key)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.limit)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListContactsRequest {
        var query: String? = null
        val filters = mutableListOf<Filter>()
        var group_token: String? = null
        var sort_type: ListContactsSortType? = null
        var retrieve_groups: Boolean? = null
        var paging_key: String? = null
        var limit: Int? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field
        // recorded as unknown. If a single-valued tag repeats, the last value read wins; tag 2
        // accumulates instead.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> query = ProtoAdapter.STRING.decode(reader)
            2 -> filters.add(Filter.ADAPTER.decode(reader))
            3 -> group_token = ProtoAdapter.STRING.decode(reader)
            // An enum number with no constant, say 3, throws here. The catch stores 3 under tag 4
            // as a varint unknown field, so sort_type stays null but re-encoding still sends the
            // 3.
            4 -> try {
              sort_type = ListContactsSortType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> retrieve_groups = ProtoAdapter.BOOL.decode(reader)
            6 -> paging_key = ProtoAdapter.STRING.decode(reader)
            7 -> limit = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListContactsRequest(
          query = query,
          filters = filters,
          group_token = group_token,
          sort_type = sort_type,
          retrieve_groups = retrieve_groups,
          paging_key = paging_key,
          limit = limit,
          unknownFields = unknownFields
        )
      }

      // Drops all unknown fields and redacts each Filter through its own adapter; the remaining
      // fields are copied as they are.
      override fun redact(value: ListContactsRequest): ListContactsRequest = value.copy(
        filters = value.filters.redactElements(Filter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by encoding with ADAPTER and restores by decoding with it, so parcel contents follow
     * the wire format.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListContactsRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed at 0 for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
