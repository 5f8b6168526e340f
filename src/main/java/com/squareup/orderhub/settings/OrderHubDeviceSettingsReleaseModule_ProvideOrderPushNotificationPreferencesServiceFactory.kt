/*
 * Supplies the service for injection: get() passes the @RealService instance from its provider
 * through OrderHubDeviceSettingsReleaseModule, which returns it unchanged, and null-checks the
 * result before handing it out.
 */
package com.squareup.orderhub.settings

import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class OrderHubDeviceSettingsReleaseModule_ProvideOrderPushNotificationPreferencesServiceFactory(
  private val realService: Provider<OrderPushNotificationPreferencesService>,
) : Factory<OrderPushNotificationPreferencesService> {
  /**
   * This factory holds no instance; each call forwards whatever the provider yields at that
   * moment.
   */
  public override fun `get`(): OrderPushNotificationPreferencesService =
      provideOrderPushNotificationPreferencesService(realService.get())

  public companion object {
    @JvmStatic
    public fun create(realService: Provider<OrderPushNotificationPreferencesService>):
        OrderHubDeviceSettingsReleaseModule_ProvideOrderPushNotificationPreferencesServiceFactory =
        OrderHubDeviceSettingsReleaseModule_ProvideOrderPushNotificationPreferencesServiceFactory(realService)

    // This method is static, so a caller with a service already in hand can skip the provider; a
    // null result throws NullPointerException with the message below.
    @JvmStatic
    public fun provideOrderPushNotificationPreferencesService(realService:
        OrderPushNotificationPreferencesService):
        OrderPushNotificationPreferencesService =
        Preconditions.checkNotNull(OrderHubDeviceSettingsReleaseModule.provideOrderPushNotificationPreferencesService(realService),
            "Cannot return null from a non-@Nullable @Provides method")
  }
}
