/*
 * Rounding choices that BigDecimalHelper.round maps onto BigDeci's rounding methods.
 */
package com.squareup.order.models.kmp.core

enum class RoundingMode {
  HALF_UP,
  HALF_EVEN,
  UNNECESSARY,
  DOWN
}
