/*
 * Declares RxJava Single versions of the pricing and tax searches. Each call returns a Single that
 * is meant to deliver one result, such as a search result, a repriced order or a set of tax ids.
 */
package com.squareup.prices

import com.squareup.checkout.CartItem
import com.squareup.payment.Order
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge
import io.reactivex.Single

/** [PricingEngineService] for Rx callers: each search as a [Single]. */
interface RxPricingEngineServiceWrapper {
  fun fetchDefaultTaxIds(productIds: Set<String>): Single<Set<String>>

  fun findCatalogSurchargeWithDefaultFees(
    surchargeId: String
  ): Single<Pair<CatalogSurcharge, List<FeeLineItem>>>

  /**
   * The DiscountSearchResult's engine result may be null. toDiscountResult then turns the search
   * into empty discounts and blocks.
   */
  fun rulesForOrder(order: Order): Single<DiscountSearchResult>

  fun repriceOrder(order: Order): Single<Order>

  fun searchTaxes(order: Order): Single<TaxEngineServiceResult>

  fun taxesForCartItem(cartItem: CartItem): Single<TaxResult>
}
