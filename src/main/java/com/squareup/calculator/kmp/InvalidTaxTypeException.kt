/*
 * Signals an unsupported tax type; a null type is printed as "null" in the message.
 */
package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order

internal class InvalidTaxTypeException(
  taxType: Order.LineItem.Tax.Type?
) : CalculationException(
    message = invalidMessage("Tax.Type", taxType.toString())
  )
