package com.squareup.log.cart

/** The kind of discount an interaction applied, as cart interaction events report it. */
enum class DiscountEventType {
  FIXED,
  VARIABLE_AMOUNT,
  VARIABLE_PERCENTAGE
}
