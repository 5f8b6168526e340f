/*
 * Provides the cart-to-order validation API to the dependency graph as a Retrofit service built by
 * the authenticated service creator.
 */
package com.squareup.sdk.orders.converter

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import dagger.Module
import dagger.Provides

/** Supplies [OrderConverterAnalyticsApi] as a retrofit service of the signed-in seller. */
@Module
object OrderConverterAnalyticsApiModule {
  /**
   * Scoped to the app, so every injection shares one created service.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideOrderConverterAnalyticsApi(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): OrderConverterAnalyticsApi = serviceCreator.create(OrderConverterAnalyticsApi::class.java)
}
