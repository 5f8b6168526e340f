package com.squareup.payment.surcharge

import com.squareup.checkout.Adjustment
import com.squareup.checkout.Surcharge.CustomSurcharge
import com.squareup.payment.Order
import com.squareup.settings.server.Features

/**
 * Edits [order]'s custom surcharges. An index counts among the surcharges not voided, as
 * [nonVoidedCustomSurcharges] lists them; a voided surcharge stays in the order, marked deleted.
 */
class RealSurchargeAdapter(
  private val order: Order,
  @Suppress("unused") private val features: Features
) : SurchargeAdapter {
  override val nonVoidedCustomSurcharges: List<CustomSurcharge>
    get() = order.customSurcharges.filter { !it.isDeleted }

  override fun addCustomSurcharge(surcharge: CustomSurcharge) {
    order.customSurcharges = order.customSurcharges + surcharge
  }

  override fun replaceSurcharge(surcharge: CustomSurcharge, index: Int) {
    val all = order.customSurcharges
    val position = if (index == -1) {
      all.indexOfFirst { it.id() == surcharge.id() }
    } else {
      all.indices.filter { !all[it].isDeleted }[index]
    }
    order.customSurcharges =
      if (position < 0) all + surcharge else all.toMutableList().apply { this[position] = surcharge }
  }

  override fun getCustomSurchargeIdByIndex(index: Int): String =
    nonVoidedCustomSurcharges[index].id()

  /**
   * With [log], the surcharge stays in the order marked deleted, so the bill records it as voided;
   * without, it is dropped.
   */
  override fun removeCustomSurcharge(index: Int, log: Boolean) {
    val removed = nonVoidedCustomSurcharges[index]
    order.customSurcharges = order.customSurcharges.mapNotNull {
      when {
        it !== removed -> it
        log -> it.setDeleted() as CustomSurcharge
        else -> null
      }
    }
  }

  override fun removeTaxesFromCustomSurcharges(deletedTaxes: Map<String, Adjustment>): Boolean {
    var changed = false
    order.customSurcharges = order.customSurcharges.map { surcharge ->
      if (surcharge.appliedTaxes().keys.any { it in deletedTaxes }) {
        changed = true
        surcharge.withoutTaxes(deletedTaxes.keys) as CustomSurcharge
      } else {
        surcharge
      }
    }
    return changed
  }

  override fun reapplyTaxToCustomSurcharges(taxId: String) {
    order.customSurcharges =
      order.customSurcharges.map { it.withReappliedTax(taxId) as CustomSurcharge }
  }
}
