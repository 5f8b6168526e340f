/*
 * Adds the checkout front-end service to the app-scoped dependency graph, built from the
 * authenticated Retrofit instance.
 */
package com.squareup.checkoutflow.core.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
object CheckoutFlowServiceModule {
  @Provides
  fun checkoutFrontEndService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): CheckoutFeService {
    // The method is unscoped, so each injection creates a new service proxy.
    return serviceCreator.create(CheckoutFeService::class.java)
  }
}
