package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.Surcharge
import com.squareup.payment.Order
import com.squareup.payment.Orders

/**
 * Fetch the custom surcharge with [clientIdValue] from the provided [order], or null unless exactly one matches.
 */
internal fun fetchSurchargeFromOrder(
  order: Order,
  clientIdValue: String
): Surcharge.CustomSurcharge? = Orders.getAllSurcharges(order)
  .filterIsInstance<Surcharge.CustomSurcharge>()
  .singleOrNull { it.idPair.client_id == clientIdValue }
