/*
 * Holds a request for one page of a contact's events, made of three optional scalar fields, and
 * moves it between object form and protobuf bytes through the companion ADAPTER. encode and
 * encodedSize skip null fields. decode fills one field per known tag and saves unknown tags into
 * unknownFields, which encode appends again at the end. Builder, copy and newBuilder produce
 * changed instances while the original stays fixed. CREATOR reuses the adapter to pass the message
 * through an Android Parcel.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Asks for a page of a contact's activity.
 */
class ListEventsForContactRequest(
  contact_token: String? = null,
  paging_key: String? = null,
  limit: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListEventsForContactRequest, ListEventsForContactRequest.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Tag 1. A token of "tok" encodes as key byte 10, length byte 3 and three content bytes, 5 bytes
   * in all.
   */
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val paging_key: String? = paging_key

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  /**
   * Tag 3, INT32. For example, limit = 300 needs a key byte (24) and a two-byte varint, 3 bytes in
   * all; null sends nothing.
   */
  @JvmField
  val limit: Int? = limit

  /**
   * Copies the three values and the unknown fields into a new Builder, so building without edits
   * gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.paging_key = paging_key
    builder.limit = limit
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEventsForContactRequest) return false
    // Unknown fields are compared as well as the three known ones.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (paging_key != other.paging_key) return false
    if (limit != other.limit) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and cached in super.hashCode; a hash that works out to 0 is recomputed on each
    // call. Null fields count as 0 in result * 37 + hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      result = result * 37 + (limit?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unset fields are omitted and strings pass through sanitize; with nothing set, the output is
    // ListEventsForContactRequest{}.
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    if (limit != null) result += """limit=$limit"""
    return result.joinToString(prefix = "ListEventsForContactRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are not passed keep their current values; an explicit null clears a field.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    paging_key: String? = this.paging_key,
    limit: Int? = this.limit,
    unknownFields: ByteString = this.unknownFields()
  ): ListEventsForContactRequest = ListEventsForContactRequest(contact_token, paging_key, limit, unknownFields)

  /**
   * The setters only assign and return the builder for chaining; none of them checks its argument.
   */
  class Builder : Message.Builder<ListEventsForContactRequest, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var paging_key: String? = null

    @JvmField
    var limit: Int? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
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

    override fun build(): ListEventsForContactRequest = ListEventsForContactRequest(
      contact_token = contact_token,
      paging_key = paging_key,
      limit = limit,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListEventsForContactRequest> = object : ProtoAdapter<ListEventsForContactRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ListEventsForContactRequest::class,
      "type.googleapis.com/squareup.client.rolodex.ListEventsForContactRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Adds each field's tagged size to the raw unknown-byte count; the total has to equal what
      // encode writes.
      override fun encodedSize(value: ListEventsForContactRequest): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paging_key)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.limit)
        return size
      }

      // Writes tags 1 to 3 in order, then the saved unknown bytes, so unrecognised data is passed
      // on.
      override fun encode(writer: ProtoWriter, value: ListEventsForContactRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paging_key)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.limit)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListEventsForContactRequest {
        var contact_token: String? = null
        var paging_key: String? = null
        var limit: Int? = null
        // forEachTag returns the unknown bytes collected while reading. If a tag appears twice,
        // the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> paging_key = ProtoAdapter.STRING.decode(reader)
            3 -> limit = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEventsForContactRequest(
          contact_token = contact_token,
          paging_key = paging_key,
          limit = limit,
          unknownFields = unknownFields
        )
      }

      // None of the known fields is redacted; only the unknown fields are cleared.
      override fun redact(value: ListEventsForContactRequest): ListEventsForContactRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels through ADAPTER, so the parcel holds the wire encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListEventsForContactRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
