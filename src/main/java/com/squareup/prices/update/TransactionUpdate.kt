/*
 * Applies pricing engine results to a Transaction through two function properties that
 * AbstractOrderUpdate declares, with the base class built from the transaction's order. Discount
 * results first strip any cart discounts marked for removal and then apply the new discounts. Tax
 * results apply the tax blocks and then update each surcharge's taxes through
 * SurchargeTaxesService. Every change is tagged with the PRICING_RULE change source.
 */
package com.squareup.prices.update

import com.squareup.checkout.Discounts
import com.squareup.payment.OrderEntryEvents
import com.squareup.payment.TaxBlockHelper
import com.squareup.payment.Transaction
import com.squareup.prices.DiscountSearchResult
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.toDiscountResult
import com.squareup.shared.tax.engine.TaxEngineResult

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Updates the pricing information in a [Transaction].
 */
class TransactionUpdate @AssistedInject constructor(
  @Assisted private val transaction: Transaction,
  private val surchargeTaxesService: SurchargeTaxesService,
  pricingEngineAnalytics: PricingEngineAnalytics
) : AbstractOrderUpdate(transaction.order, pricingEngineAnalytics) {

  /**
   * Assisted factory: callers supply the Transaction and injection supplies the other constructor
   * arguments.
   */
  @AssistedFactory
  fun interface Factory {
    fun create(transaction: Transaction): TransactionUpdate
  }

  /**
   * The removal runs only for a non-empty list, and it matches discounts by ID across all items
   * before the result is applied.
   */
  override val updateDiscount: (DiscountSearchResult) -> Unit = { discountSearchResult ->
    if (discountSearchResult.cartDiscountsToRemove.isNotEmpty()) {
      transaction.removeDiscountsFromAllItems(
        Discounts.toIds(discountSearchResult.cartDiscountsToRemove),
        OrderEntryEvents.ChangeSource.PRICING_RULE
      )
    }
    transaction.applyDiscountResult(discountSearchResult.toDiscountResult())
  }

  /**
   * The surcharge map reads transaction.order after the tax blocks are applied, so each surcharge
   * line item is paired with its taxes from this same result.
   */
  override val updateTax: (TaxEngineResult) -> Unit = { taxResult ->
    transaction.applyTaxBlocks(taxResult.blocks)
    TaxBlockHelper.toSurchargeLineItemTaxMap(taxResult, transaction.order)
      .forEach { (surchargeLineItem, taxes) ->
        surchargeTaxesService.updateSurchargeInTransaction(
          surchargeLineItem,
          taxes,
          OrderEntryEvents.ChangeSource.PRICING_RULE
        )
      }
  }
}
