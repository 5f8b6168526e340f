/*
 * Builds the OrderPushNotificationPreferencesService for injection: get() takes the Retrofit
 * instance from the injected provider and passes it to the static provide method, which asks
 * OrderHubDeviceSettingsModule to create the service and null-checks it.
 */
package com.squareup.orderhub.settings

import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import retrofit2.Retrofit

public class OrderHubDeviceSettingsModule_ProvideOrderPushNotificationPreferencesServiceFactory(
  private val serviceCreator: Provider<Retrofit>,
) : Factory<OrderPushNotificationPreferencesService> {
  /**
   * Each call builds through the module again; this factory holds no instance of its own.
   */
  public override fun `get`(): OrderPushNotificationPreferencesService =
      provideOrderPushNotificationPreferencesService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<Retrofit>):
        OrderHubDeviceSettingsModule_ProvideOrderPushNotificationPreferencesServiceFactory =
        OrderHubDeviceSettingsModule_ProvideOrderPushNotificationPreferencesServiceFactory(serviceCreator)

    // This method is static, so it can be called directly with a Retrofit already in hand; a null
    // result throws NullPointerException with the message below.
    @JvmStatic
    public fun provideOrderPushNotificationPreferencesService(serviceCreator: Retrofit):
        OrderPushNotificationPreferencesService =
        Preconditions.checkNotNull(OrderHubDeviceSettingsModule.provideOrderPushNotificationPreferencesService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
