/*
 * Signals an unusable modifyTaxBasis setting and names the discount id in the message; a null
 * setting is printed as "null".
 */
package com.squareup.calculator.kmp

import pelvirix.com.squareup.orders.model.Order

internal class InvalidModifyTaxBasisException(
  modifyTaxBasis: Order.LineItem.Discount.ModifyTaxBasis?,
  orderDiscountId: String
) : CalculationException(
    message = invalidWithIdMessage(
      fieldName = "modifyTaxBasis",
      fieldValue = modifyTaxBasis.toString(),
      id = orderDiscountId
    )
  )
