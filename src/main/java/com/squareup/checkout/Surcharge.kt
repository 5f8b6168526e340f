/*
 * Extension helpers that classify a surcharge as percentage-based or flat, split surcharge lists
 * into custom and non-custom ones, and turn a custom surcharge into a cart service charge that
 * carries the amount actually applied.
 */
package com.squareup.checkout

import com.squareup.protos.common.Money
import com.squareup.shared.catalog.utils.Dineros
import com.squareup.util.BigDecimals

import java.math.BigDecimal

val Surcharge.percentSurcharge: Boolean get() = isNonZero(percentage())

val Surcharge.flatAmountSurcharge: Boolean get() = amount()?.let { it > 0 } == true

val List<Surcharge.CustomSurcharge>.hasTaxes: Boolean
  get() = any { it.fees.isNotEmpty() }

/**
 * Deleted entries are dropped before narrowing to the custom type, while nonCustomSurcharges below
 * keeps deleted entries.
 */
val List<Surcharge>.customSurcharges: List<Surcharge.CustomSurcharge>
  get() = filter { !it.isDeleted }.filterIsInstance<Surcharge.CustomSurcharge>()

val List<Surcharge>.nonCustomSurcharges: List<Surcharge>
  get() = filter { it !is Surcharge.CustomSurcharge }

private fun isNonZero(value: BigDecimal?): Boolean = value?.let { !BigDecimals.isZero(it) } ?: false

fun Surcharge.CustomSurcharge.toCartServiceCharge(appliedAmount: Money): CartServiceCharge =
  CartServiceCharge(
      id(),
      name,
      Dineros.toMoneyOrNull(amountMoney),
      percentage(),
      phase(),
      appliedAmount,
      appliedTaxes().keys
  )
