/*
 * Computes an order calculation result from serialized order bytes.
 */
package com.squareup.sdk.orders.api.utils

import com.squareup.calculator.kmp.OrderCalculationResponse
import com.squareup.order.models.kmp.OrderBytes

fun interface Calculator {
  fun calculate(order: OrderBytes): OrderCalculationResponse
}
