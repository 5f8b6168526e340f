/*
 * Binds OrderPushNotificationsService in the logged-in scope to the @RealService-qualified
 * instance and returns it unchanged. @SingleIn ties the binding to that scope.
 */
package com.squareup.ui.orderhub.order

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.pushnotifications.order.OrderPushNotificationsService
import dagger.Module
import dagger.Provides

@Module
@ContributesTo(LoggedInScope::class)
public object OrderPushNotificationsReleaseModule {
  @Provides
  @SingleIn(LoggedInScope::class)
  public fun provideOrderPushNotificationsService(
    @RealService realService: OrderPushNotificationsService,
  ): OrderPushNotificationsService = realService
}
