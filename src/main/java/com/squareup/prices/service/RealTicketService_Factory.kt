/*
 * Builds RealTicketService instances for Dagger, resolving PricingEngineService from its Provider
 * on each get call; create wraps a provider, and newInstance calls the constructor directly.
 */
package com.squareup.prices.service

import com.squareup.prices.PricingEngineService
import dagger.internal.Factory
import javax.inject.Provider

public class RealTicketService_Factory(
  private val pricingEngineService: Provider<PricingEngineService>,
) : Factory<RealTicketService> {
  public override fun `get`(): RealTicketService =
      newInstance(pricingEngineService.`get`())

  public companion object {
    @JvmStatic
    public fun create(pricingEngineService: Provider<PricingEngineService>):
        RealTicketService_Factory = RealTicketService_Factory(pricingEngineService)

    @JvmStatic
    public fun newInstance(pricingEngineService: PricingEngineService): RealTicketService =
        RealTicketService(pricingEngineService)
  }
}
