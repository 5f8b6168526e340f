/*
 * Defines the pricing operations callers use, mostly as suspend functions, to reprice the current
 * transaction or a given Order and to look up discounts, taxes and catalog fee data. As a mortar
 * Scoped, an implementation receives scope enter and exit calls.
 */
package com.squareup.prices

import com.squareup.checkout.CartItem
import com.squareup.payment.Order
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge
import mortar.Scoped

interface PricingEngineService : Scoped {
  suspend fun repriceTransaction()

  /**
   * Non-suspending variant for callers outside a coroutine, taking a callback with no arguments.
   */
  fun repriceTransaction(callback: () -> Unit)

  suspend fun searchDiscounts(order: Order): DiscountSearchResult

  suspend fun searchTaxes(order: Order): TaxEngineServiceResult

  suspend fun repriceOrder(order: Order): Order

  fun isSearchInFlight(): Boolean

  suspend fun taxesForCartItem(cartItem: CartItem): TaxResult

  suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String>

  suspend fun findCatalogSurchargeWithDefaultFees(surchargeId: String): Pair<CatalogSurcharge, List<FeeLineItem>>
}
