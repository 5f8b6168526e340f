/*
 * Supplies RealPricingSearchLogger instances to Dagger by resolving the account settings, pricing
 * engine service and remote logger providers on each get call and handing them to newInstance,
 * which calls the constructor directly.
 */
package com.squareup.prices.analytics

import com.squareup.logging.RemoteLogger
import com.squareup.prices.PricingEngineService
import com.squareup.settings.server.AccountStatusSettings
import dagger.internal.Factory
import javax.inject.Provider

public class RealPricingSearchLogger_Factory(
  private val accountStatusSettings: Provider<AccountStatusSettings>,
  private val pricingEngineService: Provider<PricingEngineService>,
  private val remoteLogger: Provider<RemoteLogger>
) : Factory<RealPricingSearchLogger> {
  /**
   * The arguments follow the constructor's order: account settings, pricing engine service, then
   * remote logger; all three are resolved before construction begins.
   */
  public override fun `get`(): RealPricingSearchLogger = newInstance(accountStatusSettings.get(),
      pricingEngineService.get(), remoteLogger.get())

  public companion object {
    @JvmStatic
    public
        // Only stores the providers, so no dependency is looked up until get runs.
        fun create(accountStatusSettings: Provider<AccountStatusSettings>,
        pricingEngineService: Provider<PricingEngineService>, remoteLogger: Provider<RemoteLogger>):
        RealPricingSearchLogger_Factory = RealPricingSearchLogger_Factory(accountStatusSettings,
        pricingEngineService, remoteLogger)

    @JvmStatic
    public
        fun newInstance(accountStatusSettings: AccountStatusSettings,
        pricingEngineService: PricingEngineService, remoteLogger: RemoteLogger):
        RealPricingSearchLogger = RealPricingSearchLogger(accountStatusSettings,
        pricingEngineService, remoteLogger)
  }
}
