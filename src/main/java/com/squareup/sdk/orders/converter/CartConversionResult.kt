package com.squareup.sdk.orders.converter

import com.squareup.orders.model.Order

/** An order converted from a cart so far, with the cart fields the conversion lost. */
data class CartConversionResult(
  val order: Order,
  val billToOrderLostData: List<BillToOrderLostData>
)
