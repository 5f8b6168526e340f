/*
 * Dagger factory that supplies a PaymentReceiptService. It reads the Retrofit provider, passes the
 * result to the module's provideService, and checks that the service it gets back is not null.
 */
package com.squareup.checkoutflow.core.receipt.services

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class ReleasePaymentReceiptServiceModule_ProvideServiceFactory(
  private val serviceCreator: Provider<Retrofit>
) : Factory<PaymentReceiptService> {

  override fun `get`(): PaymentReceiptService {
    // Each get calls the module again, so every request builds a new service; nothing is cached
    // here.
    return provideService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<Retrofit>):
        ReleasePaymentReceiptServiceModule_ProvideServiceFactory =
        ReleasePaymentReceiptServiceModule_ProvideServiceFactory(serviceCreator)

    @JvmStatic
    fun provideService(serviceCreator: Retrofit): PaymentReceiptService =
        Preconditions.checkNotNull(
          ReleasePaymentReceiptServiceModule.provideService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
