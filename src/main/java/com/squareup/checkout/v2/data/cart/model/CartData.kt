package com.squareup.checkout.v2.data.cart.model

/**
 * The state of the cart at one point in time: its items, its service charges and the keypad item
 * being entered, if any.
 */
data class CartData(
  val items: List<CartItemData>,
  val serviceCharges: List<CartServiceCharge>,
  val keypadItem: CartItemData?,
  val isSkipReviewSaleEnabled: Boolean
)
