/*
 * Dagger factory for RealServiceChargeAnalytics: get reads the analytics provider on each call and
 * builds a new instance through newInstance, while create only wraps the provider.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.analytics.Analytics
import dagger.internal.Factory
import javax.inject.Provider

class RealServiceChargeAnalytics_Factory(
  private val analytics: Provider<Analytics>
) : Factory<RealServiceChargeAnalytics> {
  override fun `get`(): RealServiceChargeAnalytics = newInstance(analytics.get())

  companion object {
    @JvmStatic
    fun create(analytics: Provider<Analytics>): RealServiceChargeAnalytics_Factory =
        RealServiceChargeAnalytics_Factory(analytics)

    @JvmStatic
    fun newInstance(analytics: Analytics): RealServiceChargeAnalytics =
        RealServiceChargeAnalytics(analytics)
  }
}
