/*
 * Supplies the order-specific apply steps for AbstractOrderUpdate. For a discount result, each
 * discount marked for removal is first stripped from every item, and then the new result is
 * applied. For a tax result, the tax blocks are applied, and then each surcharge's line-item tax
 * map is pushed to the surcharge service. Instances are created per order through the assisted
 * Factory.
 */
package com.squareup.prices.update

import com.squareup.payment.Order
import com.squareup.payment.TaxBlockHelper
import com.squareup.prices.DiscountSearchResult
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.toDiscountResult
import com.squareup.shared.tax.engine.TaxEngineResult
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class OrderUpdate @AssistedInject constructor(
  @Assisted private val order: Order,
  private val surchargeTaxesService: SurchargeTaxesService,
  pricingEngineAnalytics: PricingEngineAnalytics
) : AbstractOrderUpdate(order, pricingEngineAnalytics) {
  override val updateDiscount: (DiscountSearchResult) -> Unit = { discountSearchResult ->

    // Remove the discounts marked for removal from all items before applying the new result.
    discountSearchResult.cartDiscountsToRemove.map { it.id }.forEach {
      order.pricingEngineRemoveDiscountFromAllItems(it)
    }
    order.applyDiscountResult(discountSearchResult.toDiscountResult())
  }
  override val updateTax: (TaxEngineResult) -> Unit = { taxEngineResult ->
    order.applyTaxBlocks(taxEngineResult.blocks)
    val surchargeMap = TaxBlockHelper.toSurchargeLineItemTaxMap(taxEngineResult, order)
    surchargeMap.forEach { (clientId, map) ->
      surchargeTaxesService.updateSurchargeInOrder(order, clientId, map)
    }
  }

  @AssistedFactory
  interface Factory {
    fun create(order: Order): OrderUpdate
  }
}
