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
import com.squareup.protos.common.time.DateTime
import okio.ByteString

/**
 * A settlement with the date its money is sent.
 */
class SettlementReportWrapper(
  settlement: SettlementReport? = null,
  send_date: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SettlementReportWrapper, SettlementReportWrapper.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.settlements.SettlementReport#ADAPTER"
  )
  @JvmField
  val settlement: SettlementReport? = settlement

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val send_date: DateTime? = send_date

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.settlement = settlement
    builder.send_date = send_date
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettlementReportWrapper) return false
    if (unknownFields() != other.unknownFields()) return false
    if (settlement != other.settlement) return false
    if (send_date != other.send_date) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (settlement?.hashCode() ?: 0)
      result = result * 37 + (send_date?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (settlement != null) result += """settlement=$settlement"""
    if (send_date != null) result += """send_date=$send_date"""
    return result.joinToString(prefix = "SettlementReportWrapper{", separator = ", ", postfix = "}")
  }

  fun copy(settlement: SettlementReport? = this.settlement, send_date: DateTime? = this.send_date, unknownFields: ByteString = this.unknownFields()): SettlementReportWrapper =
    SettlementReportWrapper(settlement, send_date, unknownFields)

  class Builder : Message.Builder<SettlementReportWrapper, Builder>() {
    @JvmField
    var settlement: SettlementReport? = null

    @JvmField
    var send_date: DateTime? = null

    fun settlement(settlement: SettlementReport?): Builder {
      this.settlement = settlement
      return this
    }

    fun send_date(send_date: DateTime?): Builder {
      this.send_date = send_date
      return this
    }

    override fun build(): SettlementReportWrapper = SettlementReportWrapper(
      settlement = settlement,
      send_date = send_date,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReportWrapper> = object : ProtoAdapter<SettlementReportWrapper>(
      FieldEncoding.LENGTH_DELIMITED,
      SettlementReportWrapper::class,
      "type.googleapis.com/squareup.client.settlements.SettlementReportWrapper",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SettlementReportWrapper): Int {
        var size = value.unknownFields().size
        size += SettlementReport.ADAPTER.encodedSizeWithTag(1, value.settlement)
        size += DateTime.ADAPTER.encodedSizeWithTag(2, value.send_date)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SettlementReportWrapper) {
        SettlementReport.ADAPTER.encodeWithTag(writer, 1, value.settlement)
        DateTime.ADAPTER.encodeWithTag(writer, 2, value.send_date)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SettlementReportWrapper {
        var settlement: SettlementReport? = null
        var send_date: DateTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> settlement = SettlementReport.ADAPTER.decode(reader)
            2 -> send_date = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SettlementReportWrapper(
          settlement = settlement,
          send_date = send_date,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SettlementReportWrapper): SettlementReportWrapper = value.copy(
        settlement = value.settlement?.let(SettlementReport.ADAPTER::redact),
        send_date = value.send_date?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettlementReportWrapper> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
