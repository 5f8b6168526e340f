/*
 * Holds an optional date range and converts it to and from protobuf bytes through ADAPTER, the one
 * codec used for size, encoding, decoding and redaction. newBuilder copies the field and the
 * unknown bytes into a Builder, and build turns them back into an immutable message, so a
 * decode-modify-encode round trip keeps tags this class does not know. Equality and the cached
 * hash both take the unknown bytes into account.
 */
package com.squareup.protos.client.loyalty

import com.squareup.protos.common.time.DateTimeInterval
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Asks for the loyalty report over one date range. The project's own message: its tags are the
 * project's.
 */
class GetLoyaltyReportRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.protos.common.time.DateTimeInterval#ADAPTER")
  @JvmField val date_range: DateTimeInterval? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetLoyaltyReportRequest, GetLoyaltyReportRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.date_range = date_range
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetLoyaltyReportRequest) return false
    return unknownFields == other.unknownFields && date_range == other.date_range
  }

  override fun hashCode(): Int {
    // The hashCode field inherited from Message starts at 0, and 0 means not yet computed. A hash
    // that really works out to 0 is recomputed on every call. With an unknown-bytes hash of u and
    // no date range, the result is u*37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (date_range?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String =
    if (date_range != null) "GetLoyaltyReportRequest{date_range=$date_range}" else "GetLoyaltyReportRequest{}"

  class Builder : Message.Builder<GetLoyaltyReportRequest, Builder>() {
    @JvmField var date_range: DateTimeInterval? = null

    fun date_range(date_range: DateTimeInterval?): Builder {
      this.date_range = date_range
      return this
    }

    override fun build(): GetLoyaltyReportRequest = GetLoyaltyReportRequest(date_range, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetLoyaltyReportRequest> = object : ProtoAdapter<GetLoyaltyReportRequest>(
      FieldEncoding.LENGTH_DELIMITED, GetLoyaltyReportRequest::class,
      "type.googleapis.com/squareup.client.loyalty.GetLoyaltyReportRequest", Syntax.PROTO_2
    ) {
      // This must equal the number of bytes encode writes. It therefore counts the same tag 1 plus
      // the unknown bytes, which encode appends unchanged after the known field.
      override fun encodedSize(value: GetLoyaltyReportRequest): Int =
        DateTimeInterval.ADAPTER.encodedSizeWithTag(1, value.date_range) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: GetLoyaltyReportRequest) {
        DateTimeInterval.ADAPTER.encodeWithTag(writer, 1, value.date_range)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetLoyaltyReportRequest {
        var date_range: DateTimeInterval? = null
        // forEachTag runs the read loop and returns the bytes of every tag other than 1, which
        // become the unknown fields. If tag 1 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> date_range = DateTimeInterval.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetLoyaltyReportRequest(date_range, unknownFields)
      }

      // The rebuilt message gets the constructor's default empty unknown fields, so redaction
      // drops them along with redacting the nested range.
      override fun redact(value: GetLoyaltyReportRequest): GetLoyaltyReportRequest =
        GetLoyaltyReportRequest(value.date_range?.let(DateTimeInterval.ADAPTER::redact))
    }
  }
}
