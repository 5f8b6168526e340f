package com.squareup.sdk.orders.api.models

import com.squareup.protos.connect.v2.common.Currency
import com.squareup.sdk.orders.api.models.utils.OrdersSdkModel

/** An amount in the smallest unit of its currency, with the currency. */
interface Money : OrdersSdkModel<com.squareup.protos.connect.v2.common.Money> {
  /** The amount; a proto without one reads as 0. */
  val amount: Long

  /** The currency; a proto without one reads as [Currency.UNKNOWN_CURRENCY]. */
  val currency: Currency

  fun copy(amount: Long = this.amount, currency: Currency = this.currency): Money

  override fun toProto(): com.squareup.protos.connect.v2.common.Money
}
