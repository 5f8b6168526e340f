/*
 * Dagger module that supplies RealOrdersHashGenerator wherever an OrdersHashGenerator is injected.
 */
package com.squareup.ui.orderhub.notificationcenter

import dagger.Binds
import dagger.Module

@Module
abstract class LocalOrdersNotificationsModule {
  @Binds abstract fun bindRealOrdersHashGenerator(
    realOrdersHashGenerator: RealOrdersHashGenerator
  ): OrdersHashGenerator
}
