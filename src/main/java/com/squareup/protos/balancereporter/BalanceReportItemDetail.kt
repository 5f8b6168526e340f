package com.squareup.protos.balancereporter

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


/**
 * The details of one balance report row.
 */
class BalanceReportItemDetail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItem#ADAPTER",
  )
  @JvmField
  val balance_report_item: BalanceReportItem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BalanceReportItemDetail, BalanceReportItemDetail.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_report_item = balance_report_item
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceReportItemDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (balance_report_item != other.balance_report_item) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (balance_report_item?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance_report_item != null) result += """balance_report_item=${balance_report_item}"""
    return result.joinToString(prefix = "BalanceReportItemDetail{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance_report_item: BalanceReportItem? = this.balance_report_item,
    unknownFields: ByteString = this.unknownFields,
  ): BalanceReportItemDetail = BalanceReportItemDetail(balance_report_item, unknownFields)

  class Builder : Message.Builder<BalanceReportItemDetail, Builder>() {
    @JvmField
    var balance_report_item: BalanceReportItem? = null

    fun balance_report_item(balance_report_item: BalanceReportItem?): Builder {
      this.balance_report_item = balance_report_item
      return this
    }

    override fun build(): BalanceReportItemDetail = BalanceReportItemDetail(balance_report_item = balance_report_item, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceReportItemDetail> = object : ProtoAdapter<BalanceReportItemDetail>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceReportItemDetail::class,
      "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: BalanceReportItemDetail): Int {
        var size = value.unknownFields.size
        size += BalanceReportItem.ADAPTER.encodedSizeWithTag(1, value.balance_report_item)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BalanceReportItemDetail) {
        BalanceReportItem.ADAPTER.encodeWithTag(writer, 1, value.balance_report_item)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceReportItemDetail {
        var balance_report_item: BalanceReportItem? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance_report_item = BalanceReportItem.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BalanceReportItemDetail(balance_report_item = balance_report_item, unknownFields = unknownFields)
      }

      override fun redact(value: BalanceReportItemDetail): BalanceReportItemDetail = value.copy(
        balance_report_item = value.balance_report_item?.let(BalanceReportItem.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<BalanceReportItemDetail> = AndroidMessage.newCreator<BalanceReportItemDetail, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
