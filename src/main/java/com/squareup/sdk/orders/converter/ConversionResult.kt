package com.squareup.sdk.orders.converter

/** One converted part of an order, with the cart fields its conversion lost. */
data class ConversionResult<T>(
  val value: T,
  val billToOrderLostData: List<BillToOrderLostData>
)
