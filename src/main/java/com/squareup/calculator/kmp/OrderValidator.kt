package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order

/**
 * Checks that an order carries what the calculation needs before it runs.
 */
internal interface OrderValidator {
  fun validateOrder(order: Order): OrderValidatorImpl.ValidatorResult
}
