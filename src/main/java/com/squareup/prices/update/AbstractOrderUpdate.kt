/*
 * Runs one pricing pass over an order. It searches for discounts and hands any result to the
 * subclass's updateDiscount, then searches for taxes and hands any result to updateTax. Counts and
 * timings gathered along the way are stored as successive copies of the stats object, and that
 * object is reported once at the end. Before each apply step the coroutine is checked for
 * cancellation; if it has been cancelled, update returns early and sends no analytics event.
 */
package com.squareup.prices.update

import com.squareup.payment.Order
import com.squareup.prices.DiscountSearchResult
import com.squareup.prices.PricingEngineService
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.prices.analytics.events.PricingEngineStatsData
import com.squareup.shared.tax.engine.TaxEngineResult
import kotlin.coroutines.coroutineContext
import kotlin.time.ExperimentalTime
import kotlin.time.TimeSource
import kotlin.time.measureTimedValue
import kotlinx.coroutines.isActive

@OptIn(ExperimentalTime::class)
abstract class AbstractOrderUpdate(
  private val order: Order,
  private val pricingEngineAnalytics: PricingEngineAnalytics
) {
  private var stats = PricingEngineStatsData()

  abstract val updateDiscount: (DiscountSearchResult) -> Unit
  abstract val updateTax: (TaxEngineResult) -> Unit

  suspend fun update(pricingEngineService: PricingEngineService) {
    // These counts are taken before any change so they can be compared with the end counts
    // recorded after both apply steps.
    val initAppliedDiscounts = order.allAppliedDiscounts.size.toLong()
    val items = order.items.size.toLong()
    stats = stats.copy(
      totalFeesStart = order.allAppliedTaxes.size.toLong(),
      discountsStart = initAppliedDiscounts,
      totalItemsStart = items
    )
    val start = System.currentTimeMillis()

    // search and apply discounts
    val discounts =
      TimeSource.Monotonic.measureTimedValue {
        pricingEngineService.searchDiscounts(order)
      }
    val discountSearchResult = discounts.value
    stats = stats.copy(
      discountSearchDuration = discounts.duration.inWholeMilliseconds
    )
    discountSearchResult.discountEngineServiceResult?.let { discountEngineServiceResult ->
      stats = stats.copy(
        discountEngineRan = true,
        pricingRules = discountEngineServiceResult.wholeBlocks.size.toLong() +
          discountEngineServiceResult.blocks.size
      )
      if (!coroutineContext.isActive) return
      val discountApplyStart = System.currentTimeMillis()
      updateDiscount(discountSearchResult)
      val discountApplyEnd = System.currentTimeMillis()
      stats = stats.copy(
        discountApplyDuration = discountApplyEnd - discountApplyStart
      )
    }

    // search and apply taxes
    val tax =
      TimeSource.Monotonic.measureTimedValue {
        // taxEngineRan is set inside the timed block, so it becomes true whenever the tax search
        // starts, even if the search returns no tax result.
        stats = stats.copy(
          taxEngineRan = true
        )
        pricingEngineService.searchTaxes(order)
      }
    val taxSearchResult = tax.value
    taxSearchResult.taxEngineResult?.let {
      if (!coroutineContext.isActive) return
      val taxApplyStart = System.currentTimeMillis()
      updateTax(it)
      val taxApplyEnd = System.currentTimeMillis()
      stats = stats.copy(
        taxRules = it.applications.size.toLong(),
        taxApplyDuration = taxApplyEnd - taxApplyStart
      )
    }
    // taxSearchDuration covers only the search, because the timed block ends before updateTax
    // runs; the apply time is stored separately in taxApplyDuration.
    stats = stats.copy(
      taxSearchDuration = tax.duration.inWholeMilliseconds
    )
    // totalDuration uses wall-clock milliseconds, while the two search durations come from the
    // monotonic time source.
    val end = System.currentTimeMillis()
    stats = stats.copy(
      totalFeesEnd = order.allAppliedTaxes.size.toLong(),
      discountsEnd = order.allAppliedDiscounts.size.toLong(),
      totalItemsEnd = order.items.size.toLong(),
      totalDuration = end - start
    )
    pricingEngineAnalytics.pricingEngineRunEvent(stats)
  }
}
