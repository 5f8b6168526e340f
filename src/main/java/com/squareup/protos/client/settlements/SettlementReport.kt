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
import com.squareup.protos.common.Money
import okio.ByteString

/**
 * One settlement (a deposit or a withdrawal) of the merchant's balance: the money it moves.
 */
class SettlementReport(
  settlement_money: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SettlementReport, SettlementReport.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  @JvmField
  val settlement_money: Money? = settlement_money

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.settlement_money = settlement_money
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SettlementReport) return false
    if (unknownFields() != other.unknownFields()) return false
    if (settlement_money != other.settlement_money) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (settlement_money?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (settlement_money != null) result += """settlement_money=$settlement_money"""
    return result.joinToString(prefix = "SettlementReport{", separator = ", ", postfix = "}")
  }

  fun copy(settlement_money: Money? = this.settlement_money, unknownFields: ByteString = this.unknownFields()): SettlementReport =
    SettlementReport(settlement_money, unknownFields)

  class Builder : Message.Builder<SettlementReport, Builder>() {
    @JvmField
    var settlement_money: Money? = null

    fun settlement_money(settlement_money: Money?): Builder {
      this.settlement_money = settlement_money
      return this
    }

    override fun build(): SettlementReport = SettlementReport(
      settlement_money = settlement_money,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementReport> = object : ProtoAdapter<SettlementReport>(
      FieldEncoding.LENGTH_DELIMITED,
      SettlementReport::class,
      "type.googleapis.com/squareup.client.settlements.SettlementReport",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: SettlementReport): Int {
        var size = value.unknownFields().size
        size += Money.ADAPTER.encodedSizeWithTag(1, value.settlement_money)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SettlementReport) {
        Money.ADAPTER.encodeWithTag(writer, 1, value.settlement_money)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): SettlementReport {
        var settlement_money: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> settlement_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SettlementReport(
          settlement_money = settlement_money,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: SettlementReport): SettlementReport = value.copy(
        settlement_money = value.settlement_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SettlementReport> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
