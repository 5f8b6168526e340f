/*
 * Dagger factory for the PushPaymentService provision: each get() pulls a ServiceCreator from its
 * provider, passes it to PushPaymentServiceModule and rejects a null result.
 */
package com.squareup.externalpayments.paywithsquarecash

import com.squareup.api.ServiceCreator
import com.squareup.externalpayments.paywithsquarecash.service.PushPaymentService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class PushPaymentServiceModule_ProvidePushPaymentServiceFactory(
  serviceCreator: Provider<ServiceCreator>
) : Factory<PushPaymentService> {
  private val serviceCreator: Provider<ServiceCreator>

  init {
    this.serviceCreator = serviceCreator
  }

  override fun get(): PushPaymentService {
    // The creator is fetched and a service is built on every call, and nothing is cached here.
    return Companion.providePushPaymentService(serviceCreator.get())
  }

  companion object {
    @JvmStatic fun create(
      serviceCreator: Provider<ServiceCreator>
    ): PushPaymentServiceModule_ProvidePushPaymentServiceFactory {
      return PushPaymentServiceModule_ProvidePushPaymentServiceFactory(serviceCreator)
    }

    @JvmStatic fun providePushPaymentService(serviceCreator: ServiceCreator): PushPaymentService {
      // Throws a NullPointerException with this message if the module method returns null.
      return Preconditions.checkNotNull(
          PushPaymentServiceModule.providePushPaymentService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
