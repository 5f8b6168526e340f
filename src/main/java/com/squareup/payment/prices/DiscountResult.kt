package com.squareup.payment.prices

import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.pricing.engine.rules.ApplicationBlock
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock

/**
 * A pricing engine search result as an order applies it: per-itemization blocks (in offset
 * order), whole-purchase blocks, and the catalog discounts their ids name.
 */
data class DiscountResult(
  val catalogDiscounts: Map<String, CatalogDiscount>,
  val blocks: Map<ClientServerIds, List<ApplicationBlock>>,
  val wholeBlocks: List<ApplicationWholeBlock>,
  val discountApplicationIdEnabled: Boolean
)
