/*
 * Supplies the app-scoped RegisterPushNotificationService built by the authenticated
 * ServiceCreator, qualified @RealService so another module can bind it to the unqualified type.
 */
package com.squareup.pushmessages.register

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/**
 * Module providing the [RegisterPushNotificationService], which can be used to register the device
 * for push notifications.
 */
@Module
@ContributesTo(AppScope::class)
internal object RegisterPushNotificationServiceModule {

  /**
   * SingleIn keeps one instance per AppScope component instead of a new service per injection.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RealService
  fun provideRegisterPushNotificationService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): RegisterPushNotificationService {
    return serviceCreator.create(RegisterPushNotificationService::class.java)
  }
}
