/*
 * Holds the service charge edit step, chosen and manually applied tax ids, and quantity.
 */
package com.squareup.checkout.v2.cart.servicecharge

import java.math.BigDecimal

data class ServiceChargeState(
  val step: Step,
  val selectedTaxIds: Set<String>,
  val manuallyAppliedTaxIds: Set<String> = emptySet(),
  val quantity: BigDecimal,
)
