package com.squareup.payment.surcharge

import com.squareup.checkout.Adjustment
import com.squareup.checkout.Surcharge

/**
 * Edits the custom surcharges of an order, which can appear more than once and are addressed by
 * their position among the order's custom surcharges.
 */
interface SurchargeAdapter {
  /** The custom surcharges of the order that are not voided, in order. */
  val nonVoidedCustomSurcharges: List<Surcharge.CustomSurcharge>

  fun addCustomSurcharge(surcharge: Surcharge.CustomSurcharge)

  /** Replaces the custom surcharge at [index]; -1 replaces the one with the same id. */
  fun replaceSurcharge(surcharge: Surcharge.CustomSurcharge, index: Int)

  fun getCustomSurchargeIdByIndex(index: Int): String

  fun removeCustomSurcharge(index: Int, log: Boolean)

  /** Returns true when a tax was taken off at least one custom surcharge. */
  fun removeTaxesFromCustomSurcharges(deletedTaxes: Map<String, Adjustment>): Boolean

  fun reapplyTaxToCustomSurcharges(taxId: String)
}
