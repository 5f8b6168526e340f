/*
 * Carries the service-charge editor's state and its callbacks for quantity changes, closing,
 * removal and saving to the view layer.
 */
package com.squareup.checkout.v2.cart.servicecharge.view

import com.squareup.checkout.Tax
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeProps
import com.squareup.checkout.v2.common.SignatureLayerRendering
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import java.util.Objects

data class EditServiceChargeRendering(
  val props: EditServiceChargeProps,
  val availableTaxes: List<Tax>,
  val selectedTaxIds: Set<String>,
  val serviceChargeQuantityEnabled: Boolean,
  val serviceChargeQuantity: Int,
  val setServiceChargeQuantity: (Int) -> Unit,
  val onClosed: () -> Unit,
  val onRemoved: (CartServiceCharge, Int) -> Unit,
  val onSaved: (Set<String>, Set<String>) -> Unit
) : SignatureLayerRendering {
  /**
   * Computed once at construction from props, availableTaxes and selectedTaxIds only. Changing the
   * quantity, the quantity-enabled flag or any callback leaves the signature the same.
   */
  override val contentSignature: Int =
    Objects.hash(props, availableTaxes, selectedTaxIds)
}
