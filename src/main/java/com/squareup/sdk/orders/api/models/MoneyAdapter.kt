/*
 * Shows a money proto as the SDK's Money, filling an absent amount and currency with 0 and
 * UNKNOWN_CURRENCY on read.
 */
package com.squareup.sdk.orders.api.models

import com.squareup.protos.connect.v2.common.Currency

/** @suppress */
internal class MoneyAdapter(
  private val backingProto: com.squareup.protos.connect.v2.common.Money
) : Money {
  override val amount: Long
    get() = backingProto.amount ?: 0L
  override val currency: Currency
    get() = backingProto.currency ?: Currency.UNKNOWN_CURRENCY

  /**
   * Writes both fields, so a proto lacking both, copied with amount 500, becomes 500 in
   * UNKNOWN_CURRENCY and no longer equals the original.
   */
  override fun copy(amount: Long, currency: Currency): Money =
    MoneyAdapter(backingProto.newBuilder().amount(amount).currency(currency).build())

  override fun toProto(): com.squareup.protos.connect.v2.common.Money = backingProto

  override fun toString() = "Orders SDK $backingProto"

  override fun equals(other: Any?): Boolean =
    other is MoneyAdapter && backingProto == other.backingProto

  override fun hashCode() = backingProto.hashCode()
}
