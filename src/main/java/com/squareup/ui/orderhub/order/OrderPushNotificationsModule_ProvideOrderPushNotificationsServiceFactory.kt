/*
 * Supplies OrderPushNotificationsService to Dagger. Each get() takes a Retrofit from
 * serviceCreator and passes it to
 * OrderPushNotificationsModule.provideOrderPushNotificationsService, then checks the result for
 * null before returning it.
 */
package com.squareup.ui.orderhub.order

import com.squareup.pushnotifications.order.OrderPushNotificationsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class OrderPushNotificationsModule_ProvideOrderPushNotificationsServiceFactory(
  private val serviceCreator: Provider<Retrofit>,
) : Factory<OrderPushNotificationsService> {
  /**
   * Nothing is cached here. Each call asks the Retrofit provider again and calls the module method
   * again.
   */
  public override fun `get`(): OrderPushNotificationsService =
      provideOrderPushNotificationsService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<Retrofit>):
        OrderPushNotificationsModule_ProvideOrderPushNotificationsServiceFactory =
        OrderPushNotificationsModule_ProvideOrderPushNotificationsServiceFactory(serviceCreator)

    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, because the declared return type is non-null.
    @JvmStatic
    public fun provideOrderPushNotificationsService(serviceCreator: Retrofit):
        OrderPushNotificationsService =
        Preconditions.checkNotNull(OrderPushNotificationsModule.provideOrderPushNotificationsService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
