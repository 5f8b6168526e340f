/*
 * Holds an optional BalanceReportItemDetail under tag 1 and a list of Error messages under tag 2,
 * together with any unrecognized wire bytes. ADAPTER converts between this object and proto2 bytes
 * and also builds redacted copies, and CREATOR parcels through that same adapter. Instances are
 * immutable. To change one, use copy, or call newBuilder, edit the Builder and call build, which
 * carries the unknown bytes across.
 */
package com.squareup.protos.balancereporter.service

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.BalanceReportItemDetail


/**
 * The details of one balance report row, or the errors that kept them back.
 */
class GetBalanceReportItemDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail#ADAPTER",
  )
  @JvmField
  val detail: BalanceReportItemDetail? = null,
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetBalanceReportItemDetailsResponse, GetBalanceReportItemDetailsResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so that the constructor argument passes through immutableCopyOf first;
   * REPEATED makes each element its own tag 2 entry.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /**
   * Hands over both fields and the unknown bytes, so build() on the untouched Builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detail = detail
    builder.errors = errors
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceReportItemDetailsResponse) return false
    // Unknown bytes count toward equality: two responses with the same detail and errors but
    // different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (detail != other.detail) return false
    if (errors != other.errors) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. The value
    // is (u × 37 + d) × 37 + e over the hashes of the unknown bytes, the detail (0 when null) and
    // the errors list.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (detail?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null detail and an empty errors list are left out, so a response with neither prints
    // GetBalanceReportItemDetailsResponse{}.
    if (detail != null) result += """detail=${detail}"""
    if (errors.isNotEmpty()) result += """errors=${errors}"""
    return result.joinToString(prefix = "GetBalanceReportItemDetailsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    detail: BalanceReportItemDetail? = this.detail,
    errors: List<Error> = this.errors,
    unknownFields: ByteString = this.unknownFields,
  ): GetBalanceReportItemDetailsResponse = GetBalanceReportItemDetailsResponse(detail, errors, unknownFields)

  class Builder : Message.Builder<GetBalanceReportItemDetailsResponse, Builder>() {
    @JvmField
    var detail: BalanceReportItemDetail? = null

    @JvmField
    var errors: List<Error> = emptyList()

    fun detail(detail: BalanceReportItemDetail?): Builder {
      this.detail = detail
      return this
    }

    fun errors(errors: List<Error>): Builder {
      // Rejects a list containing null elements; assigning the public field directly does not run
      // this check.
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    override fun build(): GetBalanceReportItemDetailsResponse = GetBalanceReportItemDetailsResponse(detail = detail, errors = errors, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceReportItemDetailsResponse> = object : ProtoAdapter<GetBalanceReportItemDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceReportItemDetailsResponse::class,
      "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportItemDetailsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Must count exactly what encode writes: a null detail adds nothing, and each error adds its
      // own tag and length prefix.
      override fun encodedSize(value: GetBalanceReportItemDetailsResponse): Int {
        var size = value.unknownFields.size
        size += BalanceReportItemDetail.ADAPTER.encodedSizeWithTag(1, value.detail)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(2, value.errors)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBalanceReportItemDetailsResponse) {
        BalanceReportItemDetail.ADAPTER.encodeWithTag(writer, 1, value.detail)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.errors)
        // Unrecognized bytes go out after the known fields, so data this class cannot read
        // survives a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceReportItemDetailsResponse {
        var detail: BalanceReportItemDetail? = null
        val errors = mutableListOf<Error>()
        // A repeated tag 1 overwrites the earlier one, so the last detail wins. Each tag 2 is
        // appended in arrival order, and any other tag ends up in the unknown bytes that
        // forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> detail = BalanceReportItemDetail.ADAPTER.decode(reader)
            2 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceReportItemDetailsResponse(detail = detail, errors = errors, unknownFields = unknownFields)
      }

      // Passes the detail and every error through their own adapters' redact and drops the unknown
      // bytes.
      override fun redact(value: GetBalanceReportItemDetailsResponse): GetBalanceReportItemDetailsResponse = value.copy(
        detail = value.detail?.let(BalanceReportItemDetail.ADAPTER::redact),
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceReportItemDetailsResponse> = AndroidMessage.newCreator<GetBalanceReportItemDetailsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
