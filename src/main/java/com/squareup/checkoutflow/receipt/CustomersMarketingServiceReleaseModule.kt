package com.squareup.checkoutflow.receipt

import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import dagger.Module
import dagger.Provides

/** The marketing subscription service of a release build: the one on the server. */
@Module
object CustomersMarketingServiceReleaseModule {
  @Provides fun provideCustomersMarketingService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): CustomersMarketingService = serviceCreator.create(CustomersMarketingService::class.java)
}
