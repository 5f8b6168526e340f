/*
 * Builds OrderHubBadgingMonitor instances for dependency injection. create wraps five providers
 * into a factory, and get resolves each provider and hands the values to newInstance, which calls
 * the monitor's constructor directly.
 */
package com.squareup.ui.orderhub.monitor

import com.squareup.applet.AppletSelection
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.settings.server.Features
import com.squareup.statusbar.event.StatusBarEventManager
import dagger.internal.Factory
import javax.inject.Provider

class OrderHubBadgingMonitor_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val statusBarEventManager: Provider<StatusBarEventManager>,
  private val orderHubApplet: Provider<OrderHubApplet>,
  private val appletSelection: Provider<AppletSelection>,
  private val features: Provider<Features>
) : Factory<OrderHubBadgingMonitor> {
  /**
   * Every call resolves all five providers again and constructs a new monitor, because the factory
   * keeps no instance of its own.
   */
  override fun get(): OrderHubBadgingMonitor {
    return newInstance(
        orderRepository.get(), statusBarEventManager.get(), orderHubApplet.get(),
        appletSelection.get(), features.get()
    )
  }

  companion object {
    @JvmStatic
    fun create(
      orderRepository: Provider<OrderRepository>,
      statusBarEventManager: Provider<StatusBarEventManager>,
      orderHubApplet: Provider<OrderHubApplet>,
      appletSelection: Provider<AppletSelection>,
      features: Provider<Features>
    ): OrderHubBadgingMonitor_Factory {
      return OrderHubBadgingMonitor_Factory(
          orderRepository, statusBarEventManager, orderHubApplet,
          appletSelection, features
      )
    }

    @JvmStatic
    fun newInstance(
      orderRepository: OrderRepository,
      statusBarEventManager: StatusBarEventManager,
      orderHubApplet: OrderHubApplet,
      appletSelection: AppletSelection,
      features: Features
    ): OrderHubBadgingMonitor {
      // Arguments pass in the constructor's declared order, and all five parameter types differ,
      // so a mismatch fails to compile. Reordering the constructor means updating this call.
      return OrderHubBadgingMonitor(
          orderRepository, statusBarEventManager, orderHubApplet,
          appletSelection, features
      )
    }
  }
}
