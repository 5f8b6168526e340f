/*
 * Builds OrderHubNewOrdersDialogMonitor instances for dagger from fourteen Providers, one for each
 * constructor dependency. create only stores the Providers in a new factory. get resolves them
 * when it is called and hands the results, in constructor order, to newInstance, which calls the
 * constructor. Flow is the one dependency that is not resolved up front: it arrives as a dagger
 * Lazy. The stored Providers are the only state, and they are never reassigned.
 */
package com.squareup.ui.orderhub.monitor

import com.f2prateek.rx.preferences2.Preference
import com.squareup.analytics.Analytics
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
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

/**
 * Arguments are passed by position, so order must match the monitor's constructor.
 * alertsEnabledPreference and pushNotificationsEnabledPreference share one type, as do
 * mainScheduler and computationScheduler, so swapping either pair would still compile but wire the
 * wrong value.
 */
public class OrderHubNewOrdersDialogMonitor_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val alertsEnabledPreference: Provider<Preference<Boolean>>,
  private val alertsFrequencyPreference: Provider<Preference<OrderHubAlertsFrequency>>,
  private val pushNotificationsEnabledPreference: Provider<Preference<Boolean>>,
  private val orderPushNotificationPreferencesService:
      Provider<OrderPushNotificationPreferencesService>,
  private val lazyFlow: Provider<Flow>,
  private val mainScheduler: Provider<Scheduler>,
  private val computationScheduler: Provider<Scheduler>,
  private val analytics: Provider<Analytics>,
  private val features: Provider<Features>,
  private val orderHubApplet: Provider<OrderHubApplet>,
  private val orderHubAnalytics: Provider<OrderHubAnalytics>,
  private val orderHubAlerts: Provider<OrderHubAlerts>,
  private val orderMaxAgeVerifier: Provider<OrderMaxAgeVerifier>,
) : Factory<OrderHubNewOrdersDialogMonitor> {
  /**
   * Each call builds a fresh monitor, because the factory itself keeps no instance.
   * DoubleCheck.lazy wraps the Flow Provider so that Flow is fetched only when the monitor first
   * asks for it and is then reused by that Lazy.
   */
  public override fun `get`(): OrderHubNewOrdersDialogMonitor = newInstance(
      orderRepository.get(),
      alertsEnabledPreference.get(),
      alertsFrequencyPreference.get(),
      pushNotificationsEnabledPreference.get(),
      orderPushNotificationPreferencesService.get(),
      DoubleCheck.lazy(lazyFlow),
      mainScheduler.get(),
      computationScheduler.get(),
      analytics.get(),
      features.get(),
      orderHubApplet.get(),
      orderHubAnalytics.get(),
      orderHubAlerts.get(),
      orderMaxAgeVerifier.get()
  )

  /**
   * JvmStatic exposes create and newInstance as static methods on the factory class for Java
   * callers.
   */
  public companion object {
    // Resolves nothing; it only captures the Providers, so creating a factory is cheap and never
    // touches any dependency.
    @JvmStatic
    public fun create(
      orderRepository: Provider<OrderRepository>,
      alertsEnabledPreference: Provider<Preference<Boolean>>,
      alertsFrequencyPreference: Provider<Preference<OrderHubAlertsFrequency>>,
      pushNotificationsEnabledPreference: Provider<Preference<Boolean>>,
      orderPushNotificationPreferencesService:
          Provider<OrderPushNotificationPreferencesService>,
      lazyFlow: Provider<Flow>,
      mainScheduler: Provider<Scheduler>,
      computationScheduler: Provider<Scheduler>,
      analytics: Provider<Analytics>,
      features: Provider<Features>,
      orderHubApplet: Provider<OrderHubApplet>,
      orderHubAnalytics: Provider<OrderHubAnalytics>,
      orderHubAlerts: Provider<OrderHubAlerts>,
      orderMaxAgeVerifier: Provider<OrderMaxAgeVerifier>,
    ): OrderHubNewOrdersDialogMonitor_Factory = OrderHubNewOrdersDialogMonitor_Factory(
        orderRepository,
        alertsEnabledPreference,
        alertsFrequencyPreference,
        pushNotificationsEnabledPreference,
        orderPushNotificationPreferencesService,
        lazyFlow,
        mainScheduler,
        computationScheduler,
        analytics,
        features,
        orderHubApplet,
        orderHubAnalytics,
        orderHubAlerts,
        orderMaxAgeVerifier
    )

    // Takes already-resolved values, so code that uses it directly must supply its own Lazy for
    // Flow instead of a Provider.
    @JvmStatic
    public fun newInstance(
      orderRepository: OrderRepository,
      alertsEnabledPreference: Preference<Boolean>,
      alertsFrequencyPreference: Preference<OrderHubAlertsFrequency>,
      pushNotificationsEnabledPreference: Preference<Boolean>,
      orderPushNotificationPreferencesService: OrderPushNotificationPreferencesService,
      lazyFlow: Lazy<Flow>,
      mainScheduler: Scheduler,
      computationScheduler: Scheduler,
      analytics: Analytics,
      features: Features,
      orderHubApplet: OrderHubApplet,
      orderHubAnalytics: OrderHubAnalytics,
      orderHubAlerts: OrderHubAlerts,
      orderMaxAgeVerifier: OrderMaxAgeVerifier,
    ): OrderHubNewOrdersDialogMonitor = OrderHubNewOrdersDialogMonitor(
        orderRepository,
        alertsEnabledPreference,
        alertsFrequencyPreference,
        pushNotificationsEnabledPreference,
        orderPushNotificationPreferencesService,
        lazyFlow,
        mainScheduler,
        computationScheduler,
        analytics,
        features,
        orderHubApplet,
        orderHubAnalytics,
        orderHubAlerts,
        orderMaxAgeVerifier
    )
  }
}
