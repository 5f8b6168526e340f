/*
 * Dagger factory for the module's provider method. get pulls a Retrofit from the injected Provider
 * on every call and passes it to the module, and nothing is cached here.
 */
package com.squareup.checkoutflow.core.signature.services

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class ReleasePaymentSignatureServiceModule_ProvideServiceFactory(
  private val serviceCreator: Provider<Retrofit>
) : Factory<PaymentSignatureService> {
  override fun `get`(): PaymentSignatureService = provideService(serviceCreator.`get`())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<Retrofit>):
      ReleasePaymentSignatureServiceModule_ProvideServiceFactory =
        ReleasePaymentSignatureServiceModule_ProvideServiceFactory(serviceCreator)

    // Throws a NullPointerException with this message if the module returns null, which enforces
    // the non-null contract of the @Provides method.
    @JvmStatic
    public fun provideService(serviceCreator: Retrofit): PaymentSignatureService =
        Preconditions.checkNotNull(
            ReleasePaymentSignatureServiceModule.provideService(serviceCreator),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
