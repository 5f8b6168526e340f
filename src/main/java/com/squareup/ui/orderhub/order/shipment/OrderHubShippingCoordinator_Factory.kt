/*
 * Dagger factory for the shipping coordinator that holds a Provider for the screen stream. Each
 * get call reads a value from that provider and hands it to newInstance, which builds the
 * coordinator.
 */
package com.squareup.ui.orderhub.order.shipment

import com.squareup.workflow.pos.legacy.Screen
import dagger.internal.Factory
import io.reactivex.Observable
import javax.inject.Provider

class OrderHubShippingCoordinator_Factory(
  private val screens: Provider<Observable<Screen<*, *>>>
) : Factory<OrderHubShippingCoordinator> {
  override fun get(): OrderHubShippingCoordinator {
    return newInstance(screens.get())
  }

  companion object {
    @JvmStatic
    fun create(screens: Provider<Observable<Screen<*, *>>>): OrderHubShippingCoordinator_Factory {
      return OrderHubShippingCoordinator_Factory(screens)
    }

    @JvmStatic
    fun newInstance(screens: Observable<Screen<*, *>>): OrderHubShippingCoordinator {
      return OrderHubShippingCoordinator(screens)
    }
  }
}
