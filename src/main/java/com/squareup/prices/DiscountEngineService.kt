/*
 * Asks the pricing engine, through the catalog wrapper, which discounts apply to an order, and
 * packs everything a caller needs into one result. If the feature flag is off or the wrapper is
 * not ready, the result is null and nothing is fetched. Otherwise the discount IDs from per-item
 * blocks and from whole-purchase applications are merged into one set. That set selects the amount
 * discounts already on the order at cart scope and drives the catalog lookup, and both are
 * returned alongside the raw blocks.
 */
package com.squareup.prices

import com.squareup.payment.Order
import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.settings.server.Features
import javax.inject.Inject

class DiscountEngineService @Inject constructor(
  private val cogsWrapper: CogsRequestWrapper,
  private val features: Features
) {
  private fun isEnabled(): Boolean {
    return features.isEnabled(Features.Feature.USE_PRICING_ENGINE) && cogsWrapper.isReady()
  }

  suspend fun searchDiscounts(order: Order): DiscountEngineServiceResult? {
    if (!isEnabled()) {
      return null
    }
    val searchResult =
      cogsWrapper
        .fetchPricingEngineResult(order)

    // Collect all block discount IDs
    val blockDiscountIds = mutableListOf<String>()
    // Each map value is a list of blocks, so flattening gathers IDs across all items; repeats are
    // kept here and dropped by the set below.
    searchResult.blocks.values.flatten().forEach { block ->
      blockDiscountIds.addAll(block.discountIds)
    }

    val wholeDiscountIds =
      searchResult.wholePurchaseApplications
        .map { it.discountId }

    //Set will remove all duplicate ids.
    val allDiscountIds = (blockDiscountIds + wholeDiscountIds).toSet()

    // Collect cart scoped amount discounts that were returned by the pricing engine
    val cartDiscountsToRemove =
      order
        .addedCouponsAndCartScopeDiscounts
        .values
        .filter { discount -> discount.catalogId in allDiscountIds && discount.isAmountDiscount }
        .toMutableSet()

    // With no IDs, the catalog lookup is skipped and an empty map is used.
    val response =
      cogsWrapper
        .takeIf { allDiscountIds.isNotEmpty() }
        ?.findCatalogDiscountsByIds(allDiscountIds)
        ?: emptyMap()

    return DiscountEngineServiceResult.Builder()
        .setOrder(order)
        .setBlocks(searchResult.blocks)
        .setWholeBlocks(searchResult.wholePurchaseApplications)
        .setCartDiscountsToRemove(cartDiscountsToRemove)
        .setCatalogDiscounts(response)
        .build()
  }
}
