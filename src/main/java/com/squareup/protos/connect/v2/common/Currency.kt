package com.squareup.protos.connect.v2.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * Currency of an amount of money, numbered by its ISO 4217 numeric code. Only the currencies the
 * code names are listed.
 */
enum class Currency(
  override val value: Int
) : WireEnum {
  UNKNOWN_CURRENCY(0),
  AUD(36),
  CAD(124),
  JPY(392),
  GBP(826),
  USD(840),
  EUR(978),
  XXX(999),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Currency> = object : EnumAdapter<Currency>(
      Currency::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): Currency? = Currency.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): Currency? = when (value) {
      0 -> UNKNOWN_CURRENCY
      36 -> AUD
      124 -> CAD
      392 -> JPY
      826 -> GBP
      840 -> USD
      978 -> EUR
      999 -> XXX
      else -> null
    }
  }
}
