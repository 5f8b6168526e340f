/*
 * Builds CogsRequestWrapper instances for Dagger from eight providers: a clock, a cart details
 * loader, the pricing and tax engines, feature flags, account status settings, the catalog and a
 * coroutine dispatcher. The companion's create wraps the providers in a factory, and newInstance
 * calls the constructor with already-resolved values. get() ties the two together by resolving
 * every provider and passing the results to newInstance.
 */
package com.squareup.prices.cogs

import com.squareup.cogs.Cogs
import com.squareup.prices.cart.CartDetailsLoaderHelper
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.pricing.engine.PricingEngine
import com.squareup.shared.tax.engine.TaxEngine
import com.squareup.util.Clock
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each constructor parameter is a Provider rather than a value, so nothing is resolved until get()
 * runs.
 */
class CogsRequestWrapper_Factory(
  private val clock: Provider<Clock>,
  private val detailsLoader: Provider<CartDetailsLoaderHelper>,
  private val pricingEngine: Provider<PricingEngine>,
  private val taxEngine: Provider<TaxEngine>,
  private val features: Provider<Features>,
  private val settings: Provider<AccountStatusSettings>,
  private val cogs: Provider<Cogs>,
  private val dispatcher: Provider<CoroutineDispatcher>,
) : Factory<CogsRequestWrapper> {

  companion object {
    @JvmStatic
    fun create(
      clock: Provider<Clock>,
      detailsLoader: Provider<CartDetailsLoaderHelper>,
      pricingEngine: Provider<PricingEngine>,
      taxEngine: Provider<TaxEngine>,
      features: Provider<Features>,
      settings: Provider<AccountStatusSettings>,
      cogs: Provider<Cogs>,
      dispatcher: Provider<CoroutineDispatcher>,
    ): CogsRequestWrapper_Factory {
      // The providers are stored unchanged and are not read here.
      return CogsRequestWrapper_Factory(
        clock, detailsLoader, pricingEngine,
            taxEngine, features,
      settings, cogs, dispatcher)
    }

    @JvmStatic
    fun newInstance(
      clock: Clock,
      detailsLoader: CartDetailsLoaderHelper,
      pricingEngine: PricingEngine,
      taxEngine: TaxEngine,
      features: Features,
      settings: AccountStatusSettings,
      cogs: Cogs,
      dispatcher: CoroutineDispatcher,
    ): CogsRequestWrapper {
      // Arguments are passed in the same order as the CogsRequestWrapper constructor declares
      // them.
      return CogsRequestWrapper(
        clock, detailsLoader, pricingEngine,
          taxEngine, features,
        settings, cogs, dispatcher)
    }
  }

  /**
   * Each call resolves all eight providers again and returns a newly constructed wrapper, so this
   * factory does not cache a single instance itself.
   */
  override fun get(): CogsRequestWrapper =
      newInstance(
      clock.get(), detailsLoader.get(), pricingEngine.get(), taxEngine.get(),
            features.get(), settings.get(), cogs.get(), dispatcher.get()
      )
}
