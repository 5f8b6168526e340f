package com.squareup.sdk.orders.converter

import com.squareup.sdk.orders.api.models.Order

/** The outcome of converting a cart into an order. */
sealed class OrderConversionResult {
  /** The order, with the cart fields it has no place for. */
  data class Success(
    val order: Order,
    val billToOrderLostData: List<BillToOrderLostData>
  ) : OrderConversionResult()

  data class Error(val throwable: Throwable) : OrderConversionResult()
}
