/*
 * Signals an unsupported discount type; a null type is printed as "null" in the message.
 */
package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order

internal class InvalidDiscountTypeException(
  discountType: Order.LineItem.Discount.Type?
) : CalculationException(
    message = invalidMessage("Discount.Type", discountType.toString())
  )
