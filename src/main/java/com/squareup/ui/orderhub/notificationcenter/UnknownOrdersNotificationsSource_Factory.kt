/*
 * Builds UnknownOrdersNotificationsSource instances for Dagger. The factory holds one Provider per
 * constructor dependency. Each get() call pulls a value from every provider and passes them to
 * newInstance in constructor order. create only wraps the given providers into a factory, while
 * newInstance builds a source directly from values that are already resolved.
 */
package com.squareup.ui.orderhub.notificationcenter

import android.content.res.Resources
import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.time.CurrentTime
import dagger.internal.Factory
import javax.inject.Provider

public class UnknownOrdersNotificationsSource_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val resources: Provider<Resources>,
  private val currentTime: Provider<CurrentTime>,
  private val localNotificationAnalytics: Provider<LocalNotificationAnalytics>,
  private val ordersHashGenerator: Provider<OrdersHashGenerator>
) : Factory<UnknownOrdersNotificationsSource> {
  /**
   * Calls get() on every provider again on each call, so whether dependencies are shared between
   * sources depends on how those providers are scoped.
   */
  public override fun `get`(): UnknownOrdersNotificationsSource =
      newInstance(orderRepository.get(), resources.get(), currentTime.get(),
      localNotificationAnalytics.get(), ordersHashGenerator.get())

  public companion object {
    @JvmStatic
    public fun create(
      orderRepository: Provider<OrderRepository>,
      resources: Provider<Resources>,
      currentTime: Provider<CurrentTime>,
      localNotificationAnalytics: Provider<LocalNotificationAnalytics>,
      ordersHashGenerator: Provider<OrdersHashGenerator>
    ): UnknownOrdersNotificationsSource_Factory =
        UnknownOrdersNotificationsSource_Factory(orderRepository, resources, currentTime,
        localNotificationAnalytics, ordersHashGenerator)

    // Arguments are passed positionally, so their order must match the
    // UnknownOrdersNotificationsSource constructor.
    @JvmStatic
    public fun newInstance(
      orderRepository: OrderRepository,
      resources: Resources,
      currentTime: CurrentTime,
      localNotificationAnalytics: LocalNotificationAnalytics,
      ordersHashGenerator: OrdersHashGenerator
    ): UnknownOrdersNotificationsSource = UnknownOrdersNotificationsSource(orderRepository, resources,
        currentTime, localNotificationAnalytics, ordersHashGenerator)
  }
}
