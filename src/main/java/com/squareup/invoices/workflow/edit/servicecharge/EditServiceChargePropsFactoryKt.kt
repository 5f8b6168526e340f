package com.squareup.invoices.workflow.edit.servicecharge

import com.squareup.checkout.Surcharge
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.money.of
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.common.CurrencyCode
import com.squareup.shared.catalog.utils.Dineros

/**
 * A missing amount becomes zero in the given currency, so amount is never null. Tax ids are
 * the keys of the surcharge's applied taxes, and the client id comes from the line item's id pair.
 */
internal fun SurchargeLineItem.toCartServiceCharge(currencyCode: CurrencyCode): CartServiceCharge {
  val surcharge = Surcharge.fromProto(this)
  return CartServiceCharge(
      id = BackingId.Id(surcharge.id()),
      clientId = BackingId.Id(surcharge_line_item_id_pair.client_id),
      name = surcharge.name.orEmpty(),
      amount = Dineros.toMoneyOrNull(surcharge.amountMoney) ?: currencyCode.of(0L),
      percentage = surcharge.percentage(),
      calculationPhase = surcharge.phase(),
      appliedAmount = amounts.applied_money,
      selectedTaxIds = surcharge.appliedTaxes().keys
  )
}
