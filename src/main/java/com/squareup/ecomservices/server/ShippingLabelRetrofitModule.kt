package com.squareup.ecomservices.server

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides

/**
 * The shipping label services are called with the signed-in session, at paths that start from
 * the server's root, so they are made by the authenticated [ServiceCreator].
 */
@Module
@ContributesTo(AppScope::class)
object ShippingLabelRetrofitModule {
  @Provides
  @RetrofitShippingLabel
  fun provideShippingLabelServiceCreator(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): ServiceCreator = serviceCreator
}
