/*
 * Two priority levels; OrderDiscount gives comp discounts HIGH and all others NORMAL.
 */
package com.squareup.calculator.kmp.constants

enum class CalculationPriority {
    HIGH,
    NORMAL
}
