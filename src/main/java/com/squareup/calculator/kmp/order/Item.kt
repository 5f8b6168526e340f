/*
 * Describes a priced line entry with its quantity and its keyed discounts, taxes and modifiers.
 */
package com.squareup.calculator.kmp.order

import com.squareup.order.models.kmp.core.BigDeci

interface Item {

  fun price(): Long

  fun quantity(): BigDeci

  fun baseAmount(): Long

  fun appliedDiscounts(): Map<String, Adjustment>

  fun appliedTaxes(): Map<String, Adjustment>

  fun appliedModifiers(): Map<String, Modifier>
}
