/*
 * Wraps catalog storage (Cogs), the pricing engine and the tax engine behind suspend functions
 * that callers can await. Each callback-based call is bridged into a coroutine with
 * suspendCoroutine and runs under the injected main dispatcher. Its result is unwrapped with
 * get()!!, so a thrown or null result reaches the caller as an exception. Catalog reads go through
 * the usingLocal extension, while engine calls get a new CatalogWrapper and configs built with
 * builder defaults. Cart details are loaded from the order before the dispatcher switch.
 */
package com.squareup.prices.cogs

import com.squareup.cogs.Cogs
import com.squareup.checkout.Tax
import com.squareup.money.MoneyBuilder
import com.squareup.payment.Order
import com.squareup.prices.cart.CartDetailsLoaderHelper
import com.squareup.protos.client.bills.FeeLineItem
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.cart.models.AttachedPricingRuleSet
import com.squareup.shared.catalog.CatalogCallback
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.models.CatalogSurcharge
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalogFacade.client.CatalogWrapper
import com.squareup.shared.pricing.engine.PricingEngine
import com.squareup.shared.pricing.engine.PricingEngineResult
import com.squareup.shared.pricing.engine.config.PricingEngineConfig
import com.squareup.shared.tax.engine.TaxEngine
import com.squareup.shared.tax.engine.TaxEngineResult
import com.squareup.shared.tax.engine.config.TaxEngineConfig
import com.squareup.thread.Main
import com.squareup.util.Clock
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.models.CatalogObject
import kotlin.coroutines.Continuation

class CogsRequestWrapper
@Inject
constructor(
  private val clock: Clock,
  private val detailsLoader: CartDetailsLoaderHelper,
  private val pricingEngine: PricingEngine,
  private val taxEngine: TaxEngine,
  private val features: Features,
  internal val settings: AccountStatusSettings,
  private val cogs: Cogs,
  @Main val dispatcher: CoroutineDispatcher,
) {
  // A getter rather than a stored value, so each access builds a new CatalogWrapper around the
  // same cogs instance.
  private val catalogWrapper: CatalogWrapper
    get() = CatalogWrapper(cogs)

  // Built with no builder options on each access, so the engine runs with the builder's defaults.
  private val pricingEngineConfig: PricingEngineConfig
    get() = PricingEngineConfig.newBuilder()
      .build()

  private val taxEngineConfig: TaxEngineConfig
    get() = TaxEngineConfig.newBuilder()
      .build()

  // An empty rule set, created anew per access, so pricing applies only rules the engine finds
  // itself and none picked by hand.
  private val noManuallyAppliedRules: AttachedPricingRuleSet
    get() = AttachedPricingRuleSet.create()

  fun isReady(): Boolean {
    return cogs.isReady
  }

  /**
   * Pre-fetches taxes for [productIds] through the [TaxEngine] and returns the resulting tax ids.
   */
  suspend fun fetchDefaultTaxIds(productIds: Set<String>): Set<String> {
    return withContext(dispatcher) {
      // The continuation is resumed once, from the engine's callback; if that callback is never
      // invoked, the caller stays suspended.
      suspendCoroutine { continuation ->
        taxEngine.preFetchTaxes(catalogWrapper, productIds) { result ->
          try {
            // Any exception from get(), including the NullPointerException that !! throws on a
            // null value, is caught and rethrown into the waiting caller.
            continuation.resume(result.get()!!)
          } catch (e: Exception) {
            continuation.resumeWithException(e)
          }
        }
      }
    }
  }

  suspend fun findCatalogSurcharge(surchargeId: String): CatalogSurcharge {
    return withContext(dispatcher) {
      cogs.usingLocal {
        findById(CatalogSurcharge::class.java, surchargeId)
      }
    }
  }

  suspend fun findCatalogSurchargeWithDefaultFees(surchargeId: String): Pair<CatalogSurcharge, List<FeeLineItem>> {
    return withContext(dispatcher) {
      cogs.usingLocal {
        // Used for all three amounts of each fee line item, so the returned fees carry the tax
        // definitions but no computed money, in the merchant location's currency.
        val zeroMoney = MoneyBuilder.of(0L, settings.merchantLocationSettings.currency)
        val surcharge = findById(CatalogSurcharge::class.java, surchargeId)

        // Fees are built only when the surcharge is taxable and the tax engine is off; a taxable
        // surcharge with the engine on, or any non-taxable one, yields an empty list.
        val fees = if (surcharge.isTaxable && !settings.taxSettings.isTaxEngineEnabled) {
          val memberships = findSurchargeFeeMemberships(surcharge.id)
          // A membership whose fee id matches no CatalogTax gives null and is dropped, so three
          // memberships with one missing tax yield two taxes.
          val taxes =
            memberships.map { membership ->
              findByIdOrNull(CatalogTax::class.java, membership.feeId)
            }
              .filterNotNull()

          // Disabled taxes are filtered out after mapping, so only enabled ones become line items.
          Tax.mapCatalogTaxes(taxes)
            .values
            .filter { tax ->
              tax.enabled
            }
            .map {
              it.buildFeeLineItem(zeroMoney, zeroMoney, zeroMoney)
            }
        } else {
          emptyList()
        }

        Pair(surcharge, fees)
      }
    }
  }

  suspend fun fetchTaxEngineResult(order: Order): TaxEngineResult {
    // Loaded before withContext, so this step runs in the caller's context, not on the dispatcher.
    val details = detailsLoader.loadCartDetails(order)

    return withContext(dispatcher) {
      suspendCoroutine { continuation ->
        taxEngine.applyRules(
          catalogWrapper,
          details,
          taxEngineConfig,
        ) { result ->
          try {
            continuation.resume(result.get()!!)
          } catch (e: Exception) {
            continuation.resumeWithException(e)
          }
        }
      }
    }
  }

  suspend fun findCatalogDiscountsByIds(discountIds: Set<String>): Map<String, CatalogDiscount> {
    return withContext(dispatcher) {
      cogs.usingLocal {
        findObjectsByIds(CatalogDiscount::class.java, discountIds)
      }
    }
  }

  suspend fun fetchPricingEngineResult(order: Order): PricingEngineResult {
    val details = detailsLoader.loadCartDetails(order)

    return withContext(dispatcher) {
      suspendCoroutine { continuation ->
        pricingEngine.applyRules(
          clock.timeZone,
          CatalogWrapper(cogs),
          details,
          noManuallyAppliedRules,
          pricingEngineConfig,
          object : CatalogCallback<PricingEngineResult> {
            // The same unwrap and error handling as the tax calls, written as an explicit
            // CatalogCallback object.
            override fun call(res: CatalogResult<PricingEngineResult>) {
              try {
                continuation.resume(res.get()!!)
              } catch (e: Exception) {
                continuation.resumeWithException(e)
              }
            }
          },
        )
      }
    }
  }
}

/**
 * Runs [block] against the local catalog and suspends until its result is delivered.
 */
suspend fun <R : Any?> Cogs.usingLocal(block: Catalog.Local.() -> R): R {
    // The block runs inside the task's perform with the local catalog, and its return value comes
    // back through the callback, which resumes this coroutine.
    return suspendCoroutine {
      execute(
          object : CatalogTask<R> {
            override fun perform(local: Catalog.Local): R {
              return block(local)
            }
          },
          object : CatalogCallback<R> {
            override fun call(result: CatalogResult<R>) = it.resumeRunning {
              result.get()!!
            }
          }
      )
    }
  }

/**
 * Resumes with the value of func, or with the Exception it throws; throwables that are not
 * Exceptions are not caught here.
 */
private inline fun <T : Any?> Continuation<T>.resumeRunning(func: () -> T) {
  try {
    val result = func.invoke()
    resume(result)
  } catch (e: Exception) {
    resumeWithException(e)
  }
}

/**
 * A reified form that takes the type from the call site and forwards to the class-based findById.
 */
private inline fun <reified T : CatalogObject<*>> Catalog.Local.findById(itemId: String): T = findById(
  T::class.java, itemId
)
