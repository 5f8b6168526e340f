/*
 * Dagger Factory for the real service binding. get() fetches a ServiceCreator from its Provider
 * and forwards it to the static provide method, which delegates to the main module.
 */
package com.squareup.balance.asdefault.service

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class StoredBalanceAsDefaultServiceMainModule_ProvideRealStoredBalanceAsDefaultServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<StoredBalanceAsDefaultService> {

  override fun get(): StoredBalanceAsDefaultService {
    // Each call builds a new service through the module and does no caching of its own.
    return provideRealStoredBalanceAsDefaultService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(
      serviceCreator: Provider<ServiceCreator>
    ): StoredBalanceAsDefaultServiceMainModule_ProvideRealStoredBalanceAsDefaultServiceFactory {
      return StoredBalanceAsDefaultServiceMainModule_ProvideRealStoredBalanceAsDefaultServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideRealStoredBalanceAsDefaultService(
      serviceCreator: ServiceCreator
    ): StoredBalanceAsDefaultService {
      // checkNotNull throws a NullPointerException with this message if the module returns null.
      return Preconditions.checkNotNull(StoredBalanceAsDefaultServiceMainModule.provideRealStoredBalanceAsDefaultService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
