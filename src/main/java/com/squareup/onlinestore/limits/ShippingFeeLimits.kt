package com.squareup.onlinestore.limits

import com.squareup.protos.common.Money

/**
 * The range a flat shipping fee must fall in.
 */
interface ShippingFeeLimits {
  val minAmount: Money

  val maxAmount: Money

  fun isAmountValid(amount: Money): Boolean
}
