/*
 * Builds RealPricingEngineController instances for Dagger, reading the pricing service and the
 * transaction from their providers on each get call and passing them to the constructor.
 */
package com.squareup.prices

import com.squareup.payment.Transaction
import dagger.internal.Factory
import javax.inject.Provider

public class RealPricingEngineController_Factory(
  private val pricingEngineService: Provider<PricingEngineService>,
  private val transaction: Provider<Transaction>
) : Factory<RealPricingEngineController> {
  public override fun `get`(): RealPricingEngineController = newInstance(pricingEngineService.get(),
      transaction.get())

  public companion object {
    @JvmStatic
    public fun create(pricingEngineService: Provider<PricingEngineService>,
        transaction: Provider<Transaction>): RealPricingEngineController_Factory =
        RealPricingEngineController_Factory(pricingEngineService, transaction)

    // Takes dependencies that are already resolved, so a caller can build the controller directly
    // without going through providers.
    @JvmStatic
    public fun newInstance(pricingEngineService: PricingEngineService, transaction: Transaction):
        RealPricingEngineController = RealPricingEngineController(pricingEngineService,
        transaction)
  }
}
