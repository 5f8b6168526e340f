/*
 * Maps the two wire numbers of an instant-deposit instrument to constants and back; ADAPTER uses
 * fromValue when decoding.
 */
package com.squareup.protos.client.deposits

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The kind of instrument an instant deposit goes to.
 */
enum class InstrumentType(
  override val value: Int
) : WireEnum {
  CARD(1),
  BANK_ACCOUNT(2),
  ;

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentType> = object : EnumAdapter<InstrumentType>(
      InstrumentType::class,
      Syntax.PROTO_2,
      null
    ) {
      override fun fromValue(value: Int): InstrumentType? = InstrumentType.fromValue(value)
    }

    @JvmStatic
    fun fromValue(value: Int): InstrumentType? = when (value) {
      1 -> CARD
      2 -> BANK_ACCOUNT
      else -> null
    }
  }
}
