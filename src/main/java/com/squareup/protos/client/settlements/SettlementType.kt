package com.squareup.protos.client.settlements

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of a settlement: how its money moves. The project's own enum: its values are the
 * project's.
 */
enum class SettlementType(override val value: Int) : WireEnum {
  STANDARD(0),
  SCHEDULED_INSTANT(1),
  MANUAL_INSTANT(2),
  ZERO_AMOUNT_SETTLEMENT(3),
  PAYROLL_TRANSFER(4),
  CAPITAL_TRANSFER(5),
  DIRECT_DEPOSIT_IN(6),
  DEBIT_CARD_PAY_IN(7);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SettlementType> = object : EnumAdapter<SettlementType>(SettlementType::class, Syntax.PROTO_2, STANDARD) {
      override fun fromValue(value: Int): SettlementType? = SettlementType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): SettlementType? = values().firstOrNull { it.value == value }
  }
}
