/*
 * Contributes a Dagger binding to the app scope that builds the PaymentSignatureService
 * implementation from the Retrofit instance qualified with @RetrofitAuthenticated.
 */
package com.squareup.checkoutflow.core.signature.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@ContributesTo(AppScope::class)
internal object ReleasePaymentSignatureServiceModule {
  @Provides
  fun provideService(@RetrofitAuthenticated serviceCreator: Retrofit) =
    serviceCreator.create(PaymentSignatureService::class.java)
}
