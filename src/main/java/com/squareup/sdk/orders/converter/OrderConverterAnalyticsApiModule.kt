package com.squareup.sdk.orders.converter

import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

/** Supplies [OrderConverterAnalyticsApi] as a retrofit service. */
@Module
object OrderConverterAnalyticsApiModule {
  @Provides
  fun provideOrderConverterAnalyticsApi(serviceCreator: ServiceCreator): OrderConverterAnalyticsApi =
    serviceCreator.create(OrderConverterAnalyticsApi::class.java)
}
