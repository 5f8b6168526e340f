package com.squareup.calculator.kmp

/**
 * Configuration settings for adjusters.
 */
internal data class AdjusterConfig(
  val enableDiscountQuantity: Boolean = false,
)
