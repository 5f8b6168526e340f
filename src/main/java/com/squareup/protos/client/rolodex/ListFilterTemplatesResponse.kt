/*
 * Holds a reply status and a repeated list of Filter messages, and converts them to and from the
 * protobuf wire format through ADAPTER. The constructor freezes the filter list. The Builder
 * gathers values and unknown fields before build(), while newBuilder() and copy() start from an
 * existing instance. Decoding reads tags one by one into locals and then constructs a single
 * message. Encoding writes tag 1, each filter under tag 2, then the stored unknown fields, and
 * encodedSize adds up those same parts. CREATOR reuses ADAPTER, so Android parcels carry the same
 * bytes.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.client.Status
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
import okio.ByteString

/**
 * The filters the back end offers, with their options.
 */
class ListFilterTemplatesResponse(
  status: Status? = null,
  filters: List<Filter> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListFilterTemplatesResponse, ListFilterTemplatesResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Filter#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val filters: List<Filter> = immutableCopyOf("filters", filters)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.filters = filters
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListFilterTemplatesResponse) return false
    // Unknown fields count toward equality, so two messages with the same status and filters but
    // different unrecognized bytes are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (filters != other.filters) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash, with zero meaning not yet computed, so a hash that comes out
    // as zero is recomputed on every call. Example: with no status and no filters the result is
    // h*37*37 + 1, where h is the unknown-fields hash and 1 is the hash of an empty list.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + filters.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // A null status and an empty list are both left out, so an empty message prints as
    // ListFilterTemplatesResponse{}.
    if (filters.isNotEmpty()) result += """filters=$filters"""
    return result.joinToString(prefix = "ListFilterTemplatesResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    filters: List<Filter> = this.filters,
    unknownFields: ByteString = this.unknownFields()
  ): ListFilterTemplatesResponse = ListFilterTemplatesResponse(status, filters, unknownFields)

  class Builder : Message.Builder<ListFilterTemplatesResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var filters: List<Filter> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun filters(filters: List<Filter>): Builder {
      // Null elements are rejected here, before build() hands the list to the constructor.
      checkElementsNotNull(filters)
      this.filters = filters
      return this
    }

    override fun build(): ListFilterTemplatesResponse = ListFilterTemplatesResponse(
      status = status,
      filters = filters,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListFilterTemplatesResponse> = object : ProtoAdapter<ListFilterTemplatesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListFilterTemplatesResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListFilterTemplatesResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListFilterTemplatesResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // An empty list adds nothing, and each filter adds its own key, length prefix and body.
        size += Filter.ADAPTER.asRepeated().encodedSizeWithTag(2, value.filters)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListFilterTemplatesResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Filter.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.filters)
        // Unknown fields are appended after the known fields, which are written in tag order.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListFilterTemplatesResponse {
        var status: Status? = null
        val filters = mutableListOf<Filter>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Each tag 2 record appends one filter, so the list keeps wire order; a second tag 1
            // replaces the earlier status instead of merging with it.
            2 -> filters.add(Filter.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListFilterTemplatesResponse(
          status = status,
          filters = filters,
          unknownFields = unknownFields
        )
      }

      // The status and every filter are redacted by their own adapters, and unknown fields are
      // dropped.
      override fun redact(value: ListFilterTemplatesResponse): ListFilterTemplatesResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        filters = value.filters.redactElements(Filter.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parceling goes through ADAPTER, so a parceled message reads back with its unknown fields
     * intact.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListFilterTemplatesResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
