/*
 * Supplies a TaxEngine to Dagger: tax analytics and a clock are read from their providers on every
 * get call and passed to PricingEngineModule.Companion.provideTaxEngine.
 */
package com.squareup.prices

import com.squareup.shared.tax.engine.TaxEngine
import com.squareup.shared.tax.engine.analytics.TaxAnalytics
import com.squareup.util.Clock
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class PricingEngineModule_Companion_ProvideTaxEngineFactory(
    private val taxAnalytics: Provider<TaxAnalytics>,
    private val clock: Provider<Clock>
) : Factory<TaxEngine> {
  public override fun `get`(): TaxEngine = provideTaxEngine(taxAnalytics.get(), clock.get())

  public companion object {
    @JvmStatic
    public fun create(taxAnalytics: Provider<TaxAnalytics>,
        clock: Provider<Clock>): PricingEngineModule_Companion_ProvideTaxEngineFactory =
        PricingEngineModule_Companion_ProvideTaxEngineFactory(taxAnalytics, clock)

    // A null result from the module method becomes a NullPointerException with the given message
    // rather than a null TaxEngine reaching the caller.
    @JvmStatic
    public fun provideTaxEngine(taxAnalytics: TaxAnalytics, clock: Clock): TaxEngine =
        Preconditions.checkNotNull(PricingEngineModule.Companion.provideTaxEngine(taxAnalytics,
        clock), "Cannot return null from a non-@Nullable @Provides method")
  }
}
