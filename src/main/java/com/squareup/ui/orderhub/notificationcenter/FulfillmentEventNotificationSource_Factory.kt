/*
 * Dagger factory for FulfillmentEventNotificationSource that holds one Provider per constructor
 * dependency and builds a new source from them. get() reads each provider once per call and hands
 * the values to newInstance, which calls the constructor in the same parameter order; create only
 * wraps the providers. Because get() calls the constructor every time, each call yields a separate
 * instance unless the caller scopes it.
 */
package com.squareup.ui.orderhub.notificationcenter

import com.squareup.notificationcenterdata.logging.LocalNotificationAnalytics
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class FulfillmentEventNotificationSource_Factory(
  private val orderRepository: Provider<OrderRepository>,
  private val res: Provider<Res>,
  private val currentTime: Provider<CurrentTime>,
  private val relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val localNotificationAnalytics: Provider<LocalNotificationAnalytics>,
  private val ordersHashGenerator: Provider<OrdersHashGenerator>,
) : Factory<FulfillmentEventNotificationSource> {
  /**
   * Providers are resolved in constructor order, and each get() call resolves all six again.
   */
  override fun get(): FulfillmentEventNotificationSource =
      newInstance(
          orderRepository.get(),
          res.get(),
          currentTime.get(),
          relativeDateTimeFormatter.get(),
          localNotificationAnalytics.get(),
          ordersHashGenerator.get()
      )

  companion object {
    @JvmStatic
    fun create(
      orderRepository: Provider<OrderRepository>,
      res: Provider<Res>,
      currentTime: Provider<CurrentTime>,
      relativeDateTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      localNotificationAnalytics: Provider<LocalNotificationAnalytics>,
      ordersHashGenerator: Provider<OrdersHashGenerator>,
    ): FulfillmentEventNotificationSource_Factory =
        FulfillmentEventNotificationSource_Factory(
            orderRepository, res, currentTime, relativeDateTimeFormatter, localNotificationAnalytics,
            ordersHashGenerator
        )

    // newInstance takes dependencies that are already resolved, so it can build the source without
    // any Provider; its parameter order must match the constructor's.
    @JvmStatic
    fun newInstance(
      orderRepository: OrderRepository,
      res: Res,
      currentTime: CurrentTime,
      relativeDateTimeFormatter: RelativeDateAndTimeFormatter,
      localNotificationAnalytics: LocalNotificationAnalytics,
      ordersHashGenerator: OrdersHashGenerator,
    ): FulfillmentEventNotificationSource =
        FulfillmentEventNotificationSource(
            orderRepository, res, currentTime, relativeDateTimeFormatter, localNotificationAnalytics,
            ordersHashGenerator
        )
  }
}
