/*
 * Gives Dagger a PaymentReceiptService built from the authenticated Retrofit instance, and adds it
 * to the app-scope graph.
 */
package com.squareup.checkoutflow.core.receipt.services

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.RetrofitAuthenticated
import com.squareup.dagger.AppScope
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

/**
 * Provides the release [PaymentReceiptService].
 */
@Module
@ContributesTo(AppScope::class)
object ReleasePaymentReceiptServiceModule {
  @Provides
  fun provideService(
    @RetrofitAuthenticated serviceCreator: Retrofit
  ): PaymentReceiptService {
    // Retrofit.create returns a proxy whose method calls become HTTP requests, built from the
    // interface's annotations.
    return serviceCreator.create(PaymentReceiptService::class.java)
  }
}
