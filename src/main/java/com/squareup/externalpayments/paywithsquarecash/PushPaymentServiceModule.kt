/*
 * Provides the real PushPaymentService, built from its interface by the authenticated Retrofit
 * service creator.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.api.RealService
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.ServiceCreator
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentService
import dagger.Module
import dagger.Provides

@Module object PushPaymentServiceModule {
  /**
   * The qualifier keeps this apart from the unqualified binding, which the release module points
   * at this one.
   */
  @Provides @RealService
  fun providePushPaymentService(
    @RetrofitAuthenticated serviceCreator: ServiceCreator
  ): PushPaymentService = serviceCreator.create(PushPaymentService::class.java)
}
