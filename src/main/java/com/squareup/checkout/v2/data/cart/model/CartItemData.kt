package com.squareup.checkout.v2.data.cart.model

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.protos.common.Money

/**
 * One item line of the cart. [isCustomItem] is true for an amount typed on the keypad rather than a
 * library item.
 */
data class CartItemData(
  val id: BackingId,
  val name: String,
  val quantity: Int,
  val totalAmount: Money?,
  val isCustomItem: Boolean,
  val discountApplied: DiscountData
)
