/*
 * Makes the unqualified RegisterPushNotificationService resolve to the @RealService instance
 * provided in AppScope.
 */
package com.squareup.pushmessages.register

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RealService
import com.squareup.dagger.AppScope
import dagger.Binds
import dagger.Module

/**
 * Module binding the [RegisterPushNotificationService] to its [RealService] implementation.
 */
@Module
@ContributesTo(AppScope::class)
internal abstract class RegisterPushNotificationServiceReleaseModule {
  /**
   * A Binds alias creates no new object, so both keys yield the same service.
   */
  @Binds abstract fun bindAccountService(
    @RealService realService: RegisterPushNotificationService
  ): RegisterPushNotificationService
}
