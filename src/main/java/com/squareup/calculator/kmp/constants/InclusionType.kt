/*
 * Two inclusion modes for adjustments; OrderDiscount always reports ADDITIVE.
 */
package com.squareup.calculator.kmp.constants

enum class InclusionType {
    ADDITIVE,
    INCLUSIVE
}
