/*
 * Exposes each suspending PricingEngineService call as an RxJava Single for Rx callers. Every
 * method wraps its call in rxSingle and then applies observeOn and subscribeOn with the injected
 * main scheduler, so subscription and the delivered result both happen on that scheduler. The
 * Singles are cold: each subscription calls the service again. Beyond the two injected
 * dependencies, no state is kept.
 */
package com.squareup.prices

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.dagger.ActivityScope
import com.squareup.payment.Order
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.shared.catalog.models.CatalogSurcharge
import com.squareup.thread.Main
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle

/**
 * Anvil binds this class as the RxPricingEngineServiceWrapper implementation in the
 * activity-scoped graph.
 */
@ContributesBinding(ActivityScope::class)
class RealRxPricingEngineServiceWrapper @Inject constructor(
  private val pricingEngineService: PricingEngineService,
  private @Main val scheduler: Scheduler
) : RxPricingEngineServiceWrapper {

  override fun fetchDefaultTaxIds(productIds: Set<String>) = rxSingleUsingScheduler {
    pricingEngineService.fetchDefaultTaxIds(productIds)
  }

  override fun findCatalogSurchargeWithDefaultFees(
    surchargeId: String
  ): Single<Pair<CatalogSurcharge, List<FeeLineItem>>> = rxSingleUsingScheduler {
    pricingEngineService.findCatalogSurchargeWithDefaultFees(surchargeId)
  }

  /**
   * Discount rules come from the service's searchDiscounts call, and its result is passed through
   * unchanged.
   */
  override fun rulesForOrder(order: Order): Single<DiscountSearchResult> = rxSingleUsingScheduler {
    pricingEngineService.searchDiscounts(order)
  }

  /**
   * Builds the same rxSingle, observeOn and subscribeOn chain inline instead of calling
   * rxSingleUsingScheduler, so it delivers on the main scheduler like the other methods.
   */
  override fun repriceOrder(order: Order): Single<Order> = rxSingle {
    pricingEngineService.repriceOrder(order)
  }
      .observeOn(scheduler)
      .subscribeOn(scheduler)

  override fun searchTaxes(order: Order): Single<TaxEngineServiceResult> = rxSingleUsingScheduler {
    pricingEngineService.searchTaxes(order)
  }

  override fun taxesForCartItem(cartItem: CartItem): Single<TaxResult> = rxSingleUsingScheduler {
    pricingEngineService.taxesForCartItem(cartItem)
  }

  // Runs the block as a Single that is both subscribed to and observed on the main scheduler.
  private fun <T : Any> rxSingleUsingScheduler(
    block: suspend CoroutineScope.() -> T
  ): Single<T> = rxSingle { block() }
      .observeOn(scheduler)
      .subscribeOn(scheduler)
}
