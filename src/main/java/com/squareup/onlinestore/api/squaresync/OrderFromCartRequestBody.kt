/*
 * Bundles a cart with its location, merchant id, tipping flag and order source into one request
 * body.
 */
package com.squareup.onlinestore.api.squaresync

import com.squareup.protos.client.bills.Cart

data class OrderFromCartRequestBody(
  val cart: Cart,
  val locationId: String,
  val squareMerchantId: String,
  val tippingEnabled: Boolean,
  val orderSource: OrderSource
)
