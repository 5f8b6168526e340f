/*
 * Builds the balance activity service on demand. It takes a service creator from its provider and
 * passes it to the module's provider method. The companion methods let callers create the factory,
 * or the service itself, without an instance.
 */
package com.squareup.balance.activity.service

import com.squareup.api.ServiceCreator
import com.squareup.balance.activity.data.service.BalanceActivityService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class BalanceActivityServiceMainModule_ProvideRealBalanceActivityServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<BalanceActivityService> {

  /**
   * Each call fetches a creator from the provider and creates a new service, with no caching here.
   */
  override fun get(): BalanceActivityService {
    return provideRealBalanceActivityService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(
      serviceCreator: Provider<ServiceCreator>
    ): BalanceActivityServiceMainModule_ProvideRealBalanceActivityServiceFactory {
      return BalanceActivityServiceMainModule_ProvideRealBalanceActivityServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideRealBalanceActivityService(
      serviceCreator: ServiceCreator
    ): BalanceActivityService {
      // If the module method ever yields null, this throws with the given message instead of
      // returning null.
      return Preconditions.checkNotNull(
        BalanceActivityServiceMainModule.provideRealBalanceActivityService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
