/*
 * Defines the Wire-based proto2 request message that carries one optional balance report item
 * identifier, along with the bytes of any fields it does not recognize. Callers build it either
 * through the constructor or copy, or through the Builder returned by newBuilder. The companion
 * ADAPTER encodes it as field 1 plus the preserved unknown bytes, decodes it back and redacts it.
 * CREATOR parcels it on Android through that same adapter.
 */
package com.squareup.protos.balancereporter.service

import android.os.Parcelable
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
 * The request message that contains the identifier for a balance report's item.
 */
public class GetBalanceReportItemDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val balance_report_item_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetBalanceReportItemDetailsRequest, GetBalanceReportItemDetailsRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The identifier and the unknown bytes are both copied, so an unchanged builder builds an equal
   * request.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_report_item_id = balance_report_item_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes are compared first, so requests with the same identifier but different
   * unrecognized fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceReportItemDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (balance_report_item_id != other.balance_report_item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A result of 0 means the hash has not been cached yet, so a hash that is really 0 is
    // recomputed on each call; a null identifier adds 0 after the multiply by 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance_report_item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * A null identifier is left out, which gives "GetBalanceReportItemDetailsRequest{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance_report_item_id != null) result +=
        """balance_report_item_id=${sanitize(balance_report_item_id)}"""
    return result.joinToString(prefix = "GetBalanceReportItemDetailsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Leaving out unknownFields keeps this request's unrecognized bytes in the copy.
   */
  public fun copy(balance_report_item_id: String? = this.balance_report_item_id,
      unknownFields: ByteString = this.unknownFields): GetBalanceReportItemDetailsRequest =
      GetBalanceReportItemDetailsRequest(balance_report_item_id, unknownFields)

  public class Builder : Message.Builder<GetBalanceReportItemDetailsRequest, Builder>() {
    @JvmField
    public var balance_report_item_id: String? = null

    public fun balance_report_item_id(balance_report_item_id: String?): Builder {
      this.balance_report_item_id = balance_report_item_id
      return this
    }

    // The unknown bytes come from whatever was added to the builder, such as those newBuilder
    // copied in.
    override fun build(): GetBalanceReportItemDetailsRequest =
        GetBalanceReportItemDetailsRequest(balance_report_item_id = balance_report_item_id,
        unknownFields = buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBalanceReportItemDetailsRequest> = object :
        ProtoAdapter<GetBalanceReportItemDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBalanceReportItemDetailsRequest::class, 
      "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportItemDetailsRequest", 
      PROTO_2, 
      null
    ) {
      // A null identifier adds 0 bytes. An identifier of 3 ASCII characters adds 5 bytes: 1 tag
      // byte, 1 length byte and 3 characters.
      override fun encodedSize(value: GetBalanceReportItemDetailsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.balance_report_item_id)
        return size
      }

      // The identifier is written before the unknown bytes; the number of bytes written must match
      // encodedSize.
      override fun encode(writer: ProtoWriter, `value`: GetBalanceReportItemDetailsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.balance_report_item_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetBalanceReportItemDetailsRequest {
        var balance_report_item_id: String? = null
        // If tag 1 appears more than once, the last value wins; other tags are kept as unknown
        // bytes, and a missing tag 1 leaves the identifier null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance_report_item_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceReportItemDetailsRequest(
          balance_report_item_id = balance_report_item_id,
          unknownFields = unknownFields
        )
      }

      // The identifier is not marked as redacted, so it survives redaction and only the
      // unknown-field bytes are dropped.
      override
          fun redact(`value`: GetBalanceReportItemDetailsRequest): GetBalanceReportItemDetailsRequest
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The Parcelable creator decodes through ADAPTER, so the parceled form is the protobuf
     * encoding.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<GetBalanceReportItemDetailsRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
