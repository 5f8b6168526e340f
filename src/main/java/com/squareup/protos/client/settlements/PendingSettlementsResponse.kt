package com.squareup.protos.client.settlements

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
import okio.ByteString

/**
 * The settlements not sent yet: the sales still collecting, and the settlements waiting to be sent.
 */
class PendingSettlementsResponse(
  active_sales_report: SettlementReportWrapper? = null,
  pending_settlement_report: List<SettlementReportWrapper> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PendingSettlementsResponse, PendingSettlementsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER"
  )
  @JvmField
  val active_sales_report: SettlementReportWrapper? = active_sales_report

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.settlements.SettlementReportWrapper#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val pending_settlement_report: List<SettlementReportWrapper> = immutableCopyOf("pending_settlement_report", pending_settlement_report)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.active_sales_report = active_sales_report
    builder.pending_settlement_report = pending_settlement_report
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PendingSettlementsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (active_sales_report != other.active_sales_report) return false
    if (pending_settlement_report != other.pending_settlement_report) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (active_sales_report?.hashCode() ?: 0)
      result = result * 37 + pending_settlement_report.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (active_sales_report != null) result += """active_sales_report=$active_sales_report"""
    if (pending_settlement_report.isNotEmpty()) result += """pending_settlement_report=$pending_settlement_report"""
    return result.joinToString(prefix = "PendingSettlementsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(active_sales_report: SettlementReportWrapper? = this.active_sales_report, pending_settlement_report: List<SettlementReportWrapper> = this.pending_settlement_report, unknownFields: ByteString = this.unknownFields()): PendingSettlementsResponse =
    PendingSettlementsResponse(active_sales_report, pending_settlement_report, unknownFields)

  class Builder : Message.Builder<PendingSettlementsResponse, Builder>() {
    @JvmField
    var active_sales_report: SettlementReportWrapper? = null

    @JvmField
    var pending_settlement_report: List<SettlementReportWrapper> = emptyList()

    fun active_sales_report(active_sales_report: SettlementReportWrapper?): Builder {
      this.active_sales_report = active_sales_report
      return this
    }

    fun pending_settlement_report(pending_settlement_report: List<SettlementReportWrapper>): Builder {
      checkElementsNotNull(pending_settlement_report)
      this.pending_settlement_report = pending_settlement_report
      return this
    }

    override fun build(): PendingSettlementsResponse = PendingSettlementsResponse(
      active_sales_report = active_sales_report,
      pending_settlement_report = pending_settlement_report,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PendingSettlementsResponse> = object : ProtoAdapter<PendingSettlementsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      PendingSettlementsResponse::class,
      "type.googleapis.com/squareup.client.settlements.PendingSettlementsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: PendingSettlementsResponse): Int {
        var size = value.unknownFields().size
        size += SettlementReportWrapper.ADAPTER.encodedSizeWithTag(1, value.active_sales_report)
        size += SettlementReportWrapper.ADAPTER.asRepeated().encodedSizeWithTag(2, value.pending_settlement_report)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PendingSettlementsResponse) {
        SettlementReportWrapper.ADAPTER.encodeWithTag(writer, 1, value.active_sales_report)
        SettlementReportWrapper.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.pending_settlement_report)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): PendingSettlementsResponse {
        var active_sales_report: SettlementReportWrapper? = null
        val pending_settlement_report = mutableListOf<SettlementReportWrapper>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> active_sales_report = SettlementReportWrapper.ADAPTER.decode(reader)
            2 -> pending_settlement_report.add(SettlementReportWrapper.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return PendingSettlementsResponse(
          active_sales_report = active_sales_report,
          pending_settlement_report = pending_settlement_report,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: PendingSettlementsResponse): PendingSettlementsResponse = value.copy(
        active_sales_report = value.active_sales_report?.let(SettlementReportWrapper.ADAPTER::redact),
        pending_settlement_report = value.pending_settlement_report.redactElements(SettlementReportWrapper.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<PendingSettlementsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
