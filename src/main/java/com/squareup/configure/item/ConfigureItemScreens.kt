package com.squareup.configure.item

import com.squareup.checkout.OrderVariation

/**
 * True when a quantity entered for [previous] means nothing for [updated]: one of them is sold by
 * a unit of measure and the two differ in unit or precision. Nothing is cleared when either is
 * missing.
 */
fun shouldClearQuantity(
  previous: OrderVariation?,
  updated: OrderVariation?
): Boolean {
  if (previous == null || updated == null) return false
  if (!previous.isUnitPriced && !updated.isUnitPriced) return false
  return previous.unitName != updated.unitName ||
      previous.quantityPrecision != updated.quantityPrecision
}
