/*
 * Binds OrderPushNotificationsService into the logged-in scope, building it from the authenticated
 * Retrofit instance and keeping one instance per scope.
 */
package com.squareup.ui.orderhub.order

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.pushnotifications.order.OrderPushNotificationsService
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(LoggedInScope::class)
object OrderPushNotificationsModule {

  @RealService
  @SingleIn(LoggedInScope::class)
  @Provides
  fun provideOrderPushNotificationsService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): OrderPushNotificationsService {
    // Retrofit.create returns a proxy that turns calls on the interface into HTTP requests.
    return serviceCreator.create(OrderPushNotificationsService::class.java)
  }
}
