/*
 * Selects which property map toPropertiesMap builds for a logged tap.
 */
package com.squareup.orderentry

enum class LogType {
  LOG_TAP_CART, LOG_TAP_CHARGE_BUTTON, LOG_TAP_CLEAR_CART
}
