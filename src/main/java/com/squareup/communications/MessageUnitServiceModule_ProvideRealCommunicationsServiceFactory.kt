/*
 * Exposes the module's provider method as a Dagger Factory. get() takes a ServiceCreator from the
 * injected Provider and routes it through the static provideRealCommunicationsService, which
 * refuses a null service.
 */
package com.squareup.communications

import com.squareup.api.ServiceCreator
import com.squareup.communications.service.MessageUnitService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class MessageUnitServiceModule_ProvideRealCommunicationsServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<MessageUnitService> {
  override fun get(): MessageUnitService {
    // A new ServiceCreator lookup and service creation happen on every get(), because no instance
    // is kept.
    return provideRealCommunicationsService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(serviceCreator: Provider<ServiceCreator>): MessageUnitServiceModule_ProvideRealCommunicationsServiceFactory {
      return MessageUnitServiceModule_ProvideRealCommunicationsServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideRealCommunicationsService(serviceCreator: ServiceCreator): MessageUnitService {
      // Throws with this message if the module returns null, so a null service never reaches
      // callers.
      return Preconditions.checkNotNull(
          MessageUnitServiceModule.provideRealCommunicationsService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method")
    }
  }
}
