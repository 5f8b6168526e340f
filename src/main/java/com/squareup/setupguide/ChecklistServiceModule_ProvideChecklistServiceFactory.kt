/*
 * Dagger factory that forwards to ChecklistServiceModule. Each get() call pulls a ServiceCreator
 * from its provider and passes it to the module method. The static provideChecklistService throws
 * a NullPointerException with a fixed message if the module returns null, so callers never receive
 * null.
 */
package com.squareup.setupguide

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class ChecklistServiceModule_ProvideChecklistServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<ChecklistService> {
  override fun get(): ChecklistService {
    return provideChecklistService(serviceCreator.get())
  }

  companion object {
    @JvmStatic
    fun create(
      serviceCreator: Provider<ServiceCreator>
    ): ChecklistServiceModule_ProvideChecklistServiceFactory {
      return ChecklistServiceModule_ProvideChecklistServiceFactory(serviceCreator)
    }

    @JvmStatic
    fun provideChecklistService(serviceCreator: ServiceCreator): ChecklistService {
      return Preconditions.checkNotNull(
          ChecklistServiceModule.provideChecklistService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
      )
    }
  }
}
