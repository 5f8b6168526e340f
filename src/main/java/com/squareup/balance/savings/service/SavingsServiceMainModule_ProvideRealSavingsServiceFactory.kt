/*
 * Adapts the module's provider method to a Factory. Each get pulls a fresh ServiceCreator from the
 * injected Provider and passes it to the static helper, which calls the module.
 */
package com.squareup.balance.savings.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class SavingsServiceMainModule_ProvideRealSavingsServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<SavingsService> {

  override fun get() = provideRealSavingsService(serviceCreator.get())

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<ServiceCreator>): SavingsServiceMainModule_ProvideRealSavingsServiceFactory {
      return SavingsServiceMainModule_ProvideRealSavingsServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideRealSavingsService(serviceCreator: ServiceCreator): SavingsService {
      // The module method is not marked nullable, so a null result fails here with this message
      // instead of reaching callers.
      return Preconditions.checkNotNull(
          SavingsServiceMainModule.provideRealSavingsService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
