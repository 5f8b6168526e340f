package com.squareup.prices

import com.squareup.checkout.CartItem
import com.squareup.checkout.Tax
import com.squareup.payment.Order
import com.squareup.payment.Orders
import com.squareup.payment.TaxBlockHelper
import com.squareup.payment.Transaction
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.protos.common.Money

/**
 * Searches pricing engine for the tax blocks of a cart item
 * based on a wholly separate Order which has been created to encapsulate
 * this piecemeal search.
 */
class CartItemSearch(
  private val transaction: Transaction,
  private val pricingEngineService: PricingEngineService,
) {
  /**
   * Returns all taxes which may be applied to the
   * cart item using the pricing engine
   *
   * Returns the default result when the tax blocks are missing
   */
  suspend fun taxesForCartItem(cartItem: CartItem): TaxResult {
    // The search runs against the order built here rather than transaction.order, so the cart item
    // is added only to this order.
    val order = tempOrderWithNewItem(transaction, cartItem)
    // Default to empty here. If we have tax blocks then we will overwrite this value
    var result = TaxResult()
    // Zero amounts are passed because only the tax identity and application method are kept, not
    // any computed amount.
    val money = Money.Builder().amount(0).build()
    val taxResult = pricingEngineService.searchTaxes(order)
    taxResult.taxEngineResult?.let { payload ->
      val cartItemId = TaxBlockHelper.toClientServerIds(cartItem.idPair)
      payload.blocks[cartItemId]?.let { blocks ->
        val block = blocks.first()
        block?.taxIds?.let { taxIds ->
          val taxes = transaction.getAvailableTaxes().filter { tax -> tax.id in taxIds }
            .map { tax ->
              tax.id to Tax.Builder.from(tax.buildFeeLineItem(money, money, money))
                .applicationMethod(FeeLineItem.ApplicationMethod.AUTOMATIC)
                .build()
            }.toMap()
          result = TaxResult(taxes)
        }
      }
    }
    // Empty TaxResult when there is no engine payload, no block for this item, or no tax ids.
    return result
  }

  /**
   * Clones the order then adds the provided cart item, we then use this object
   * to calculate the taxes for this item
   *
   * Note: We replace the transient cart item if it is present instead of adding
   * another one
   */
  private fun tempOrderWithNewItem(
    transaction: Transaction,
    newItem: CartItem
  ): Order {
    // The cart item is removed from and pushed onto this order only.
    val order = Orders.buildUpon(transaction.order).build()
    try {
      // Removing first keeps a re-searched item from being counted twice; any throw is treated as
      // the item not being in the order.
      order.removeItem(newItem.idPair.client_id, false, null, false)
    } catch (ex: Throwable) {
      // This is an item we have not added before so do nothing
    }
    order.pushItem(newItem)
    return order
  }
}
