package com.squareup.protos.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The kinds of money movement in and out of the seller's balance. Numbers follow the order the callers name the values; nothing else is known of them.
 */
enum class BalanceActivityType(
  override val value: Int
) : WireEnum {
  INSTANT_PAYOUT(1),
  STANDARD_SPEED_PAYOUT(2),
  SAME_DAY_PAYOUT(3),
  DEBIT_CARD_PAY_IN(4),
  CHECK_PAY_IN(5),
  DIRECT_DEPOSIT_IN(6),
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
      1 -> INSTANT_PAYOUT
      2 -> STANDARD_SPEED_PAYOUT
      3 -> SAME_DAY_PAYOUT
      4 -> DEBIT_CARD_PAY_IN
      5 -> CHECK_PAY_IN
      6 -> DIRECT_DEPOSIT_IN
      else -> null
    }
  }
}
