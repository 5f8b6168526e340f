/*
 * Exposes the module's provider method as a Factory. Each get() pulls a ServiceCreator from its
 * Provider, hands it to ReleaseProductIntentModule and checks the result for null.
 */
package com.squareup.productintent

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ReleaseProductIntentModule_ProvideProductIntentServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<ProductIntentService> {

  /**
   * Nothing is cached here, so every call fetches a ServiceCreator and calls the module again.
   */
  override fun `get`(): ProductIntentService =
      provideProductIntentService(serviceCreator.get())

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<ServiceCreator>):
        ReleaseProductIntentModule_ProvideProductIntentServiceFactory =
        ReleaseProductIntentModule_ProvideProductIntentServiceFactory(serviceCreator)

    // Throws a NullPointerException with this message if the module method returns null.
    @JvmStatic
    fun provideProductIntentService(serviceCreator: ServiceCreator): ProductIntentService =
        Preconditions.checkNotNull(ReleaseProductIntentModule.provideProductIntentService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
  }
}
