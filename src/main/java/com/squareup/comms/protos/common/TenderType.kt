/*
 * Maps tender kinds to their proto2 wire numbers, 1 through 5, and back again; ADAPTER decodes
 * through fromValue.
 */
package com.squareup.comms.protos.common

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/** The kind of tender the seller is configuring, as told to the buyer-facing display. */
enum class TenderType(override val value: Int) : WireEnum {
  CASH(1),
  CARD_ON_FILE(2),
  GIFT_CARD(3),
  CARD_NOT_PRESENT(4),
  INVOICE(5);

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TenderType> = ProtoAdapter_TenderType()

    /**
     * Scans all values in order and returns null for any number not listed, such as 0 or 6.
     */
    @JvmStatic
    fun fromValue(value: Int): TenderType? = values().firstOrNull { it.value == value }
  }

  private class ProtoAdapter_TenderType :
    EnumAdapter<TenderType>(TenderType::class, Syntax.PROTO_2, null) {
    override fun fromValue(value: Int): TenderType? = TenderType.fromValue(value)
  }
}
