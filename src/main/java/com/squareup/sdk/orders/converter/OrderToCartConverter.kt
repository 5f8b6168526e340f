/*
 * Converts an order, in either of two order models, into a cart and returns the outcome as an
 * OrderToCartConversionResult.
 */
package com.squareup.sdk.orders.converter

import com.squareup.orders.model.Order
import com.squareup.sdk.orders.api.models.Order as OrdersApiOrder

interface OrderToCartConverter {
  fun convert(order: Order): OrderToCartConversionResult

  fun convert(order: OrdersApiOrder): OrderToCartConversionResult
}
