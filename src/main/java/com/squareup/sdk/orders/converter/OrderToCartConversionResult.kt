package com.squareup.sdk.orders.converter

import com.squareup.protos.client.bills.Cart

/** The outcome of converting an order into a cart. */
sealed class OrderToCartConversionResult {
  data class Success(val cart: Cart) : OrderToCartConversionResult()

  data class Error(val throwable: Throwable) : OrderToCartConversionResult()
}
