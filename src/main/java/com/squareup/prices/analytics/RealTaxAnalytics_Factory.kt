/*
 * Dagger factory for RealTaxAnalytics: get resolves an Analytics from the provider each time it is
 * called and passes it to newInstance, while create only wraps the provider.
 */
package com.squareup.prices.analytics

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider

public class RealTaxAnalytics_Factory(
  private val analytics: Provider<Analytics>
) : Factory<RealTaxAnalytics> {
  public override fun `get`(): RealTaxAnalytics = newInstance(analytics.get())

  public companion object {
    @JvmStatic
    public fun create(analytics: Provider<Analytics>): RealTaxAnalytics_Factory =
        RealTaxAnalytics_Factory(analytics)

    @JvmStatic
    public fun newInstance(analytics: Analytics): RealTaxAnalytics = RealTaxAnalytics(analytics)
  }
}
