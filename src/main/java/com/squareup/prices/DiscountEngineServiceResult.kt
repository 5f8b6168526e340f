package com.squareup.prices

import com.squareup.checkout.Discount
import com.squareup.payment.Order
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.pricing.engine.rules.ApplicationBlock
import com.squareup.shared.pricing.engine.rules.ApplicationWholeBlock

/**
 * What the discount engine found for an order: per-item blocks, whole-purchase blocks, the cart
 * scoped amount discounts the engine's rules now cover, and the catalog discounts the ids name.
 * Built with [Builder]; a field left unset is empty.
 */
class DiscountEngineServiceResult private constructor(
  val order: Order?,
  val blocks: Map<ClientServerIds, List<ApplicationBlock>>,
  val wholeBlocks: List<ApplicationWholeBlock>,
  val cartDiscountsToRemove: Set<Discount>,
  val catalogDiscounts: Map<String, CatalogDiscount>
) {
  class Builder {
    private var order: Order? = null
    private var blocks: Map<ClientServerIds, List<ApplicationBlock>> = emptyMap()
    private var wholeBlocks: List<ApplicationWholeBlock> = emptyList()
    private var cartDiscountsToRemove: Set<Discount> = emptySet()
    private var catalogDiscounts: Map<String, CatalogDiscount> = emptyMap()

    fun setOrder(order: Order): Builder = apply { this.order = order }

    fun setBlocks(blocks: Map<ClientServerIds, List<ApplicationBlock>>): Builder =
      apply { this.blocks = blocks }

    fun setWholeBlocks(wholeBlocks: List<ApplicationWholeBlock>): Builder =
      apply { this.wholeBlocks = wholeBlocks }

    fun setCartDiscountsToRemove(cartDiscountsToRemove: Set<Discount>): Builder =
      apply { this.cartDiscountsToRemove = cartDiscountsToRemove }

    fun setCatalogDiscounts(catalogDiscounts: Map<String, CatalogDiscount>): Builder =
      apply { this.catalogDiscounts = catalogDiscounts }

    fun build(): DiscountEngineServiceResult =
      DiscountEngineServiceResult(order, blocks, wholeBlocks, cartDiscountsToRemove, catalogDiscounts)
  }
}
