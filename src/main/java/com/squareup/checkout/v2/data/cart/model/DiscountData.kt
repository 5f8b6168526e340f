package com.squareup.checkout.v2.data.cart.model

import com.squareup.protos.common.Money

/**
 * The discount applied to a cart item: none, or one with its name and amount.
 */
sealed class DiscountData {
  object NoDiscount : DiscountData()

  data class Discount(
    val name: String,
    val amount: Money
  ) : DiscountData()
}
