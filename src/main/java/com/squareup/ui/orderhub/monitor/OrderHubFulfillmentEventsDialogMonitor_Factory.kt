/*
 * Builds OrderHubFulfillmentEventsDialogMonitor objects for Dagger from one Provider per
 * constructor dependency. Calling get resolves every provider and hands the values to newInstance,
 * which calls the monitor's constructor. The one exception is the Flow provider, which is wrapped
 * in DoubleCheck.lazy, so the Flow is only fetched when the monitor first reads it and is then
 * reused. create only stores providers and resolves nothing until get is called.
 */
package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.settings.server.Features
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import flow.Flow
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlin.jvm.JvmStatic

@Suppress(
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Each provider is kept unresolved, so building the factory never touches the repository,
 * preferences, schedulers or other dependencies.
 */
public class OrderHubFulfillmentEventsDialogMonitor_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val alertsEnabledPreference: Provider<Preference<Boolean>>,
  private val alertsFrequencyPreference: Provider<Preference<OrderHubAlertsFrequency>>,
  private val lazyFlow: Provider<Flow>,
  private val mainScheduler: Provider<Scheduler>,
  private val computationScheduler: Provider<Scheduler>,
  private val features: Provider<Features>,
  private val orderHubAlerts: Provider<OrderHubAlerts>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderHubApplet: Provider<OrderHubApplet>,
) : Factory<OrderHubFulfillmentEventsDialogMonitor> {
  /**
   * Every call builds a new monitor, and whether its dependencies are shared with other objects
   * depends on each provider's own binding. Arguments are passed by position, so both Scheduler
   * values must stay in main-then-computation order, because swapping them would still compile.
   */
  public override fun `get`(): OrderHubFulfillmentEventsDialogMonitor = newInstance(
      orderRepository.get(),
      alertsEnabledPreference.get(),
      alertsFrequencyPreference.get(),
      DoubleCheck.lazy(lazyFlow),
      mainScheduler.get(),
      computationScheduler.get(),
      features.get(),
      orderHubAlerts.get(),
      orderHubAnalytics.get(),
      orderHubApplet.get()
  )

  public companion object {
    // @JvmStatic makes this callable from Java as a static method on the factory class.
    @JvmStatic
    public fun create(
      orderRepository: Provider<OrderRepository>,
      alertsEnabledPreference: Provider<Preference<Boolean>>,
      alertsFrequencyPreference: Provider<Preference<OrderHubAlertsFrequency>>,
      lazyFlow: Provider<Flow>,
      mainScheduler: Provider<Scheduler>,
      computationScheduler: Provider<Scheduler>,
      features: Provider<Features>,
      orderHubAlerts: Provider<OrderHubAlerts>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderHubApplet: Provider<OrderHubApplet>,
    ): OrderHubFulfillmentEventsDialogMonitor_Factory = OrderHubFulfillmentEventsDialogMonitor_Factory(orderRepository, alertsEnabledPreference, alertsFrequencyPreference, lazyFlow, mainScheduler, computationScheduler, features, orderHubAlerts, orderHubAnalytics, orderHubApplet)

    // Takes values that are already resolved, plus a Lazy<Flow> in place of a provider.
    @JvmStatic
    public fun newInstance(
      orderRepository: OrderRepository,
      alertsEnabledPreference: Preference<Boolean>,
      alertsFrequencyPreference: Preference<OrderHubAlertsFrequency>,
      lazyFlow: Lazy<Flow>,
      mainScheduler: Scheduler,
      computationScheduler: Scheduler,
      features: Features,
      orderHubAlerts: OrderHubAlerts,
      orderHubAnalytics: OrderHubAnalytics,
      orderHubApplet: OrderHubApplet,
    ): OrderHubFulfillmentEventsDialogMonitor = OrderHubFulfillmentEventsDialogMonitor(orderRepository, alertsEnabledPreference, alertsFrequencyPreference, lazyFlow, mainScheduler, computationScheduler, features, orderHubAlerts, orderHubAnalytics, orderHubApplet)
  }
}
