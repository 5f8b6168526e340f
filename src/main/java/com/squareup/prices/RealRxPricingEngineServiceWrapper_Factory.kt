/*
 * Lets Dagger build RealRxPricingEngineServiceWrapper from providers for its service and scheduler
 * dependencies.
 */
package com.squareup.prices

import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class RealRxPricingEngineServiceWrapper_Factory(
  private val pricingEngineService: Provider<PricingEngineService>,
  private val scheduler: Provider<Scheduler>
) : Factory<RealRxPricingEngineServiceWrapper> {
  /**
   * Each call asks both providers again and returns a new wrapper, because nothing is cached here.
   */
  override fun get(): RealRxPricingEngineServiceWrapper = newInstance(
      pricingEngineService.get(), scheduler.get())

  companion object {
    @JvmStatic
    fun create(
      pricingEngineService: Provider<PricingEngineService>,
      scheduler: Provider<Scheduler>
    ): RealRxPricingEngineServiceWrapper_Factory =
        RealRxPricingEngineServiceWrapper_Factory(pricingEngineService, scheduler)

    // Builds the wrapper from dependencies that are already resolved, so no providers are needed.
    @JvmStatic
    fun newInstance(
      pricingEngineService: PricingEngineService,
      scheduler: Scheduler
    ): RealRxPricingEngineServiceWrapper =
        RealRxPricingEngineServiceWrapper(pricingEngineService, scheduler)
  }
}
