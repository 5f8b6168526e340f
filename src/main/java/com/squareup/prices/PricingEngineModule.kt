/*
 * Dagger module for the activity scope. It adds the pricing engine service and the controller to
 * the scoped set so they receive scope enter and exit calls. It also provides one pricing engine,
 * one cart details loader and one tax engine per activity scope. Both engines get an adapter that
 * forwards the shared clock interface to the app Clock. The tax engine provider installs a shared
 * logger before it builds the engine.
 */
package com.squareup.prices

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.shared.cart.CartDetailsLoader
import com.squareup.shared.catalog.logging.Clock as ShClock
import com.squareup.shared.logging.SharedLogger
import com.squareup.shared.pricing.engine.PricingEngine
import com.squareup.shared.pricing.engine.PricingEngineImpl
import com.squareup.shared.tax.engine.TaxEngine
import com.squareup.shared.tax.engine.TaxEngineImpl
import com.squareup.shared.tax.engine.analytics.TaxAnalytics
import com.squareup.util.Clock
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module
@ContributesTo(ActivityScope::class)
abstract class PricingEngineModule {

  /**
   * Registers the service as Scoped so it receives onEnterScope() and onExitScope() calls.
   */
  @Binds @IntoSet @ForScope(ActivityScope::class)
  abstract fun bindPricingEngineServiceAsScoped(
    pricingEngineService: PricingEngineService
  ): Scoped

  /**
   * Registers the controller as Scoped so it receives onEnterScope() and onExitScope() calls.
   */
  @Binds @IntoSet @ForScope(ActivityScope::class)
  abstract fun bindPricingEngineControllerAsScoped(
    pricingEngineController: PricingEngineController
  ): Scoped

  companion object {

    @Provides
    @SingleIn(ActivityScope::class)
    fun providePricingEngine(
      pricingAnalytics: PricingEngineAnalytics,
      clock: Clock
    ): PricingEngine {
      // The anonymous ShClock reads the app clock on every call, so the engine always sees the
      // current time rather than a value captured once.
      return PricingEngineImpl.newPricingEngine(
          object : ShClock {
            override fun getElapsedRealtime(): Long {
              return clock.elapsedRealtime
            }

            override fun getUptimeMillis(): Long {
              return clock.uptimeMillis
            }
          }, pricingAnalytics
      )
    }

    @Provides
    @SingleIn(ActivityScope::class)
    fun provideCartDetailsLoader(): CartDetailsLoader = CartDetailsLoader()

    @Provides
    @SingleIn(ActivityScope::class)
    fun provideTaxEngine(taxAnalytics: TaxAnalytics, clock: Clock): TaxEngine {
      // This runs whenever the provider runs, which is once per activity scope because of
      // SingleIn, and always before the tax engine is constructed.
      SharedLogger.Logger.installLogger(RealSharedLogger())
      // Analytics is passed first and the clock second, the opposite order from the pricing engine
      // factory above.
      return TaxEngineImpl(taxAnalytics,
          object : ShClock {
            override fun getElapsedRealtime(): Long {
              return clock.elapsedRealtime
            }

            override fun getUptimeMillis(): Long {
              return clock.uptimeMillis
            }
          })
    }
  }
}
