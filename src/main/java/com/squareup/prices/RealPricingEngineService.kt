/*
 * Implements the pricing service by handing tax, discount and surcharge lookups to the injected
 * engine services, and reprices either the current transaction or a given order through update
 * strategies built by the two factories. Each strategy gets this service, so it can call back into
 * the searches here. The searchInFlight flag is true while a reprice runs and is cleared in a
 * finally block. The callback form of repriceTransaction launches on the Mortar scope saved by
 * onEnterScope, so that scope must be entered first.
 */
package com.squareup.prices

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.payment.Order
import com.squareup.payment.Transaction
import com.squareup.prices.service.SurchargeTaxesService
import com.squareup.prices.update.OrderUpdate
import com.squareup.prices.update.TransactionUpdate
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.models.CatalogSurcharge
import javax.inject.Inject
import kotlinx.coroutines.launch
import mortar.MortarScope

@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealPricingEngineService @Inject constructor(
  private val discountEngineService: DiscountEngineService,
  private val features: Features,
  private val surchargeTaxesService: SurchargeTaxesService,
  private val taxEngineService: TaxEngineService,
  private val transaction: Transaction,
  orderUpdateFactory: OrderUpdate.Factory,
  transactionUpdateFactory: TransactionUpdate.Factory
) : PricingEngineService {

  override fun isSearchInFlight(): Boolean {
    return searchInFlight
  }

  override suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String> {
    return taxEngineService.fetchDefaultTaxIds(productIds)
  }

  override suspend fun findCatalogSurchargeWithDefaultFees(surchargeId: String): Pair<CatalogSurcharge, List<FeeLineItem>> {
    return surchargeTaxesService.findCatalogSurchargeWithDefaultFees(surchargeId)
  }

  /**
   * Keeps the scope for later launches; until this runs, reading the lateinit scope throws
   * UninitializedPropertyAccessException.
   */
  override fun onEnterScope(scope: MortarScope) {
    this.scope = scope
  }

  override fun onExitScope() {
  }

  override suspend fun repriceTransaction() {
    // Track the in-flight search with this state field so callers can tell whether a
    // search is in flight.
    searchInFlight = true

    // The finally block resets the flag even when the update throws or the coroutine is cancelled.
    try {
      val order = transaction.order
      // Empty orders and invoiced orders skip the update, but the flag is still set and cleared.
      if (!order.isEmpty() && !order.hasInvoice()) {
        val calculationStrategy = transactionUpdateFactory.create(transaction)
        // Passing this lets the strategy use this service's discount and tax searches.
        calculationStrategy.update(this)
      }
    } finally {
      searchInFlight = false
    }
  }

  /**
   * @param callback Runs after repricing, once the `searchInFlight` state is reset to `false`.
   */
  override fun repriceTransaction(callback: () -> Unit) {
    // If the suspend reprice throws, the exception leaves the coroutine before callback runs, so
    // the callback is skipped.
    scope.asCoroutineScope().launch {
      repriceTransaction()
      callback()
    }
  }

  override suspend fun repriceOrder(order: Order): Order {
    searchInFlight = true
    try {
      val strategy = orderUpdateFactory.create(order)
      strategy.update(this)
    } finally {
      searchInFlight = false
    }

    // Returns the same Order reference it was given, not a new one.
    return order
  }

  override suspend fun searchDiscounts(order: Order): DiscountSearchResult {
    val engineResult = discountEngineService.searchDiscounts(order)
    // The feature flag is read on every search, so a change applies from the next call.
    val hasAtLeastOneCouponIndicatorFeature =
      features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)
    return DiscountSearchResult(
      engineResult,
      hasAtLeastOneCouponIndicatorFeature
    )
  }

  override suspend fun searchTaxes(order: Order): TaxEngineServiceResult {
    return taxEngineService.searchTaxes(order)
  }

  override suspend fun taxesForCartItem(cartItem: CartItem): TaxResult {
    // A new CartItemSearch is built per call from the current transaction and this service.
    val cartItemSearch = CartItemSearch(transaction, this)
    return cartItemSearch.taxesForCartItem(cartItem)
  }

  private lateinit var scope: MortarScope
  private val orderUpdateFactory: OrderUpdate.Factory = orderUpdateFactory
  private val transactionUpdateFactory: TransactionUpdate.Factory = transactionUpdateFactory
  /**
   * Read by isSearchInFlight and set only by the two reprice methods.
   */
  private var searchInFlight: Boolean = false
}
