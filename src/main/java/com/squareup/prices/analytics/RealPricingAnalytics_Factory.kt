/*
 * Dagger factory for RealPricingAnalytics: get pulls an Analytics from the provider on every call
 * and hands it to newInstance, while create only stores the provider for later use.
 */
package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider

public class RealPricingAnalytics_Factory(
  private val analytics: Provider<Analytics>
) : Factory<RealPricingAnalytics> {
  public override fun `get`(): RealPricingAnalytics = newInstance(analytics.get())

  public companion object {
    @JvmStatic
    public fun create(analytics: Provider<Analytics>): RealPricingAnalytics_Factory =
        RealPricingAnalytics_Factory(analytics)

    @JvmStatic
    public fun newInstance(analytics: Analytics): RealPricingAnalytics =
        RealPricingAnalytics(analytics)
  }
}
