/*
 * Enumerates the two rounding modes, BANKERS and TRUNCATE.
 */
package com.squareup.calculator.kmp.constants

enum class RoundingType {
    BANKERS,
    TRUNCATE
}
