package com.squareup.prices

import com.squareup.checkout.Discount
import com.squareup.payment.prices.DiscountResult

/**
 * A discount search as [PricingEngineService.searchDiscounts] returns it: the engine's result,
 * null when the engine is off, and whether discount applications carry their own ids
 * ([hasAtLeastOneCouponIndicatorFeature]).
 */
data class DiscountSearchResult(
  val discountEngineServiceResult: DiscountEngineServiceResult?,
  val hasAtLeastOneCouponIndicatorFeature: Boolean
) {
  /** The cart scoped amount discounts to take off before the result is applied; none without a result. */
  val cartDiscountsToRemove: Set<Discount>
    get() = discountEngineServiceResult?.cartDiscountsToRemove ?: emptySet()
}

/** The search as an order applies it; without an engine result nothing is applied. */
fun DiscountSearchResult.toDiscountResult(): DiscountResult {
  val result = discountEngineServiceResult
  return DiscountResult(
    catalogDiscounts = result?.catalogDiscounts ?: emptyMap(),
    blocks = result?.blocks ?: emptyMap(),
    wholeBlocks = result?.wholeBlocks ?: emptyList(),
    discountApplicationIdEnabled = hasAtLeastOneCouponIndicatorFeature
  )
}
