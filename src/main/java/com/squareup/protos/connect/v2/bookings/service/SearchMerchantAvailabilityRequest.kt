/*
 * Holds one optional availability query as a protobuf message that can also be passed through
 * Android parcels. The companion ADAPTER encodes, decodes, sizes and redacts instances. Builder
 * and copy make new instances. Unknown fields read from the wire are kept and written back after
 * field 1, so they survive a decode and re-encode. CREATOR is built from ADAPTER, so ADAPTER must
 * be initialised first in the companion.
 */
package com.squareup.protos.connect.v2.bookings.service

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

class SearchMerchantAvailabilityRequest(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.connect.v2.bookings.service.SearchMerchantAvailabilityQuery#ADAPTER"
  )
  val query: SearchMerchantAvailabilityQuery? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SearchMerchantAvailabilityRequest, SearchMerchantAvailabilityRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.query = query
    // Carrying the unknown fields into the builder lets build() reattach them, so a
    // newBuilder().build() round trip keeps them.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchMerchantAvailabilityRequest) return false
    // Unknown fields take part in equality, so two requests with the same query but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (query != other.query) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and zero means "not yet computed". A request whose
    // hash really comes out as 0 is recomputed on every call. With a null query the result is
    // unknownFields.hashCode() * 37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (query?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null query is left out entirely, so an empty request prints as
    // SearchMerchantAvailabilityRequest{}.
    if (query != null) result += """query=$query"""
    return result.joinToString(prefix = "SearchMerchantAvailabilityRequest{", separator = ", ", postfix = "}")
  }

  fun copy(query: SearchMerchantAvailabilityQuery? = this.query, unknownFields: ByteString =
      this.unknownFields): SearchMerchantAvailabilityRequest = SearchMerchantAvailabilityRequest(query,
      unknownFields)

  class Builder : Message.Builder<SearchMerchantAvailabilityRequest, Builder>() {
    var query: SearchMerchantAvailabilityQuery? = null

    /**
     * The query filters.
     */
    fun query(query: SearchMerchantAvailabilityQuery?): Builder {
      this.query = query
      return this
    }

    // buildUnknownFields() returns whatever unknown fields were added to this builder, for example
    // through newBuilder.
    override fun build(): SearchMerchantAvailabilityRequest = SearchMerchantAvailabilityRequest(query,
        buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchMerchantAvailabilityRequest> = object : ProtoAdapter<SearchMerchantAvailabilityRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchMerchantAvailabilityRequest::class, 
      "type.googleapis.com/squareup.connect.v2.bookings.service.SearchMerchantAvailabilityRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: SearchMerchantAvailabilityRequest): Int {
        // The size starts from the raw unknown-field byte count. It then adds the tagged size of
        // field 1, which adds nothing when query is null.
        var size = value.unknownFields.size
        size += SearchMerchantAvailabilityQuery.ADAPTER.encodedSizeWithTag(1, value.query)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: SearchMerchantAvailabilityRequest) {
        SearchMerchantAvailabilityQuery.ADAPTER.encodeWithTag(writer, 1, value.query)
        // Unknown bytes are written after field 1, in the same layout that encodedSize counts.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): SearchMerchantAvailabilityRequest {
        var query: SearchMerchantAvailabilityQuery? = null
        // forEachTag collects the fields passed to readUnknownField and returns them as the
        // unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each decode replaces query, so the last occurrence
            // wins.
            1 -> query = SearchMerchantAvailabilityQuery.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchMerchantAvailabilityRequest(
          query = query,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown fields and redacts the nested query through its own adapter. A
      // null query stays null.
      override fun redact(value: SearchMerchantAvailabilityRequest): SearchMerchantAvailabilityRequest =
          value.copy(
        query = value.query?.let(SearchMerchantAvailabilityQuery.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * This uses ADAPTER, which is declared above it, so parcel writing and reading go through the
     * same protobuf encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SearchMerchantAvailabilityRequest> =
        AndroidMessage.newCreator(ADAPTER)
  }
}
