/*
 * Dagger factory for RealServiceChargeActions that holds providers for feature flags, the cart
 * data store and service charge analytics. get pulls one value from each provider on every call
 * and hands them to newInstance, which passes them to the constructor in the same order.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.data.cart.CartDataStore
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

class RealServiceChargeActions_Factory(
  private val features: Provider<Features>,
  private val cartDataStore: Provider<CartDataStore>,
  private val serviceChargeAnalytics: Provider<ServiceChargeAnalytics>
) : Factory<RealServiceChargeActions> {
  override fun `get`(): RealServiceChargeActions = newInstance(
      features.get(), cartDataStore.get(), serviceChargeAnalytics.get())

  /**
   * create wraps the providers without calling get on them, so nothing is resolved until get runs.
   */
  companion object {
    @JvmStatic
    fun create(
      features: Provider<Features>,
      cartDataStore: Provider<CartDataStore>,
      serviceChargeAnalytics: Provider<ServiceChargeAnalytics>
    ): RealServiceChargeActions_Factory = RealServiceChargeActions_Factory(features, cartDataStore,
        serviceChargeAnalytics)

    @JvmStatic
    fun newInstance(
      features: Features,
      cartDataStore: CartDataStore,
      serviceChargeAnalytics: ServiceChargeAnalytics
    ): RealServiceChargeActions = RealServiceChargeActions(features, cartDataStore,
        serviceChargeAnalytics)
  }
}
