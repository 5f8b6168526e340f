/*
 * Supplies a PricingEngine to Dagger by reading analytics and a clock from their providers and
 * passing them to PricingEngineModule.Companion.providePricingEngine. Each get call resolves both
 * providers again and asks the module for a new result, so any reuse of one engine depends on how
 * the binding is scoped.
 */
package com.squareup.prices

import com.squareup.prices.analytics.PricingEngineAnalytics
import com.squareup.shared.pricing.engine.PricingEngine
import com.squareup.util.Clock
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class PricingEngineModule_Companion_ProvidePricingEngineFactory(
    private val pricingAnalytics: Provider<PricingEngineAnalytics>,
    private val clock: Provider<Clock>
) : Factory<PricingEngine> {
  public override fun `get`(): PricingEngine =
      providePricingEngine(pricingAnalytics.get(), clock.get())

  public companion object {
    @JvmStatic
    public fun create(pricingAnalytics: Provider<PricingEngineAnalytics>,
        clock: Provider<Clock>): PricingEngineModule_Companion_ProvidePricingEngineFactory =
        PricingEngineModule_Companion_ProvidePricingEngineFactory(pricingAnalytics, clock)

    // A null result from the module method is turned into a NullPointerException carrying the
    // given message, so callers can treat the returned engine as non-null.
    @JvmStatic
    public fun providePricingEngine(pricingAnalytics: PricingEngineAnalytics, clock: Clock):
        PricingEngine = Preconditions.checkNotNull(PricingEngineModule.Companion
        .providePricingEngine(pricingAnalytics, clock),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
