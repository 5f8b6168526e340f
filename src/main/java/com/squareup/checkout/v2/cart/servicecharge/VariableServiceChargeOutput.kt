/*
 * Results of variable service charge entry: Created carries the new custom surcharge, while Saved
 * and Canceled carry nothing.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.Surcharge

sealed class VariableServiceChargeOutput {
  data class Created(
    val customSurcharge: Surcharge.CustomSurcharge
  ) : VariableServiceChargeOutput()
  object Saved : VariableServiceChargeOutput()
  object Canceled : VariableServiceChargeOutput()
}
