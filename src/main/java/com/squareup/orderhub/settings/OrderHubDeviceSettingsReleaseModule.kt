/*
 * Binds OrderPushNotificationPreferencesService to the @RealService-qualified implementation,
 * keeping one instance per logged-in scope.
 */
package com.squareup.orderhub.settings

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.orderhub.settings.service.OrderPushNotificationPreferencesService
import dagger.Module
import dagger.Provides

/**
 * Anvil adds this module to the LoggedInScope component, so it does not have to be listed by hand.
 */
@ContributesTo(LoggedInScope::class)
@Module
object OrderHubDeviceSettingsReleaseModule {

  /**
   * Provides the real [OrderPushNotificationPreferencesService].
   */
  @Provides
  @SingleIn(LoggedInScope::class)
  fun provideOrderPushNotificationPreferencesService(
    @RealService realService: OrderPushNotificationPreferencesService
  ): OrderPushNotificationPreferencesService = realService
}
