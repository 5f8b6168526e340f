/*
 * Supplies OrdersService to Dagger, made by the ServiceCreator bound under the
 * RetrofitAuthenticated qualifier.
 */
package com.squareup.server.orders

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

@Module
object OrdersServiceModule {
  /**
   * Unscoped, so Dagger calls this at each injection.
   */
  @Provides
  fun provideOrdersService(@RetrofitAuthenticated serviceCreator: ServiceCreator): OrdersService =
    serviceCreator.create(OrdersService::class.java)
}
