package com.squareup.protos.client.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * A kind of money movement that a balance summary reports eligibility for. Only the kinds the
 * callers name, with the values of the deposits service's own type.
 */
enum class BalanceActivityType(
  override val value: Int
) : WireEnum {
  DEBIT_CARD_PAY_IN(4),
  CHECK_PAY_IN(5),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceActivityType> = object : EnumAdapter<BalanceActivityType>(
      BalanceActivityType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceActivityType? = BalanceActivityType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceActivityType? = when (value) {
      4 -> DEBIT_CARD_PAY_IN
      5 -> CHECK_PAY_IN
      else -> null
    }
  }
}
