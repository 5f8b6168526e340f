package com.squareup.protos.bizbank.service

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
 * Which side of the stored-balance-as-default experiment a seller is on. Numbers follow the order the callers name the values; nothing else is known of them.
 */
enum class BalanceAsDefaultAssignment(
  override val value: Int
) : WireEnum {
  CONTROL(1),
  TEST(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceAsDefaultAssignment> = object : EnumAdapter<BalanceAsDefaultAssignment>(
      BalanceAsDefaultAssignment::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): BalanceAsDefaultAssignment? = BalanceAsDefaultAssignment.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): BalanceAsDefaultAssignment? = when (value) {
      1 -> CONTROL
      2 -> TEST
      else -> null
    }
  }
}
