/*
 * Carries per-call settings: a fallback currency code and a discount-quantity flag, off by
 * default.
 */
package com.squareup.calculator.kmp

/**
 * The fallback is used only when no line item or return line item price has a currency.
 */
class OrderCalculatorConfig(
  val currencyFallback: Int,
  val enableDiscountQuantity: Boolean = false
)
