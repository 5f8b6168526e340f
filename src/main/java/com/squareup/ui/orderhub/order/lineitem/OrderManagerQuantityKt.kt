/*
 * Adds quantities as precision-adjusted decimals, keeping the left operand's pricing mode and
 * precision.
 */
@file:JvmName("OrderManagerQuantityKt")

package com.squareup.ui.orderhub.order.lineitem

/**
 * reduce throws on an empty list, and a one-element list returns that element unchanged.
 */
fun List<OrderManagerQuantity>.sum(): OrderManagerQuantity =
  reduce { acc, quantity ->
    acc + quantity
  }

private operator fun OrderManagerQuantity.plus(other: OrderManagerQuantity): OrderManagerQuantity {
  val sum = asBigDecimal() + other.asBigDecimal()

  // toPlainString keeps the sum out of scientific notation.
  val sumString = sum.toPlainString()

  return OrderManagerQuantity.create(
      sumString,
      isUnitPriced = isUnitPriced,
      precision = precision
  )
}
