/*
 * Converts a library service charge into a surcharge line item proto. It first builds a
 * custom-type Surcharge from the charge's fields and any caller overrides, then wraps it as the
 * line item's backing details alongside the charge's fees.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.api.items.Surcharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.checkout.v2.data.common.model.requireValue
import com.squareup.checkout.v2.data.libraryitems.model.LibraryItem
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.Money
import com.squareup.shared.catalog.utils.Dineros

fun LibraryItem.ServiceCharge.toSurchargeLineItem(
  isDeleted: Boolean = false,
  percentageString: String? = null,
  amount: Money? = null,
  surchargeId: BackingId? = null,
): SurchargeLineItem {
  val surcharge = Surcharge.Builder().apply {
    // Falls back to the service charge's own id when no surcharge id is given.
    id(surchargeId?.requireValue() ?: this@toSurchargeLineItem.id.requireValue())
    // A passed percentage string wins; otherwise the charge's displayAmount is used.
    percentage(percentageString ?: displayAmount)
    type(Surcharge.Type.CUSTOM)
    // Same override rule for the amount: the passed Money, else the charge's price from
    // commonData.
    amount(Dineros.toDineroOrNull(amount ?: commonData.price))
    taxable(this@toSurchargeLineItem.taxable)
    calculation_type(calculationType)
    calculation_phase(calculationPhase)
    name(this@toSurchargeLineItem.name)
  }.build()

  return SurchargeLineItem.Builder().apply {
    amounts(
      SurchargeLineItem.Amounts.Builder()
        .applied_money(null)
        .build()
    )
    fee(fees)
    backing_details(
      SurchargeLineItem.BackingDetails.Builder()
        .surcharge(surcharge)
        .build()
    )
    // The item is flagged deleted only when the caller passes isDeleted as true.
    write_only_deleted(isDeleted)
  }.build()
}
