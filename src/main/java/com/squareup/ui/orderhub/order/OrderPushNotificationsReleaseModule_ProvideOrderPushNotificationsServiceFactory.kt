/*
 * Supplies the release binding of OrderPushNotificationsService to Dagger. get() fetches the
 * @RealService service from realService and passes it through
 * OrderPushNotificationsReleaseModule.provideOrderPushNotificationsService, which hands back the
 * same object.
 */
package com.squareup.ui.orderhub.order

import com.squareup.pushnotifications.order.OrderPushNotificationsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

public class OrderPushNotificationsReleaseModule_ProvideOrderPushNotificationsServiceFactory(
  private val realService: Provider<OrderPushNotificationsService>,
) : Factory<OrderPushNotificationsService> {
  /**
   * Each call reads realService again, and this class stores no result.
   */
  public override fun `get`(): OrderPushNotificationsService =
      provideOrderPushNotificationsService(realService.get())

  public companion object {
    // Only forwards the provider to the constructor.
    @JvmStatic
    public fun create(realService: Provider<OrderPushNotificationsService>):
        OrderPushNotificationsReleaseModule_ProvideOrderPushNotificationsServiceFactory =
        OrderPushNotificationsReleaseModule_ProvideOrderPushNotificationsServiceFactory(realService)

    // The module returns its argument, so this null check fails only when realService yields null.
    // It then throws NullPointerException with this message.
    @JvmStatic
    public fun provideOrderPushNotificationsService(realService: OrderPushNotificationsService):
        OrderPushNotificationsService =
        Preconditions.checkNotNull(OrderPushNotificationsReleaseModule.provideOrderPushNotificationsService(realService),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
