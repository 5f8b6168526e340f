/*
 * A Dagger factory for HieroglyphService that resolves the ServiceCreator provider on each get()
 * and delegates to RealHieroglyphServiceModule.provideHieroglyphService. Because that module is an
 * object, no module instance is held, and create only wraps the provider. The static
 * provideHieroglyphService accepts an already resolved ServiceCreator and throws if the module
 * returns null.
 */
package com.squareup.encryption

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class RealHieroglyphServiceModule_ProvideHieroglyphServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<HieroglyphService> {
  public override fun `get`(): HieroglyphService =
      provideHieroglyphService(serviceCreator.get())

  public companion object {
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        RealHieroglyphServiceModule_ProvideHieroglyphServiceFactory =
        RealHieroglyphServiceModule_ProvideHieroglyphServiceFactory(serviceCreator)

    @JvmStatic
    public fun provideHieroglyphService(serviceCreator: ServiceCreator):
        HieroglyphService = Preconditions.checkNotNull(
        RealHieroglyphServiceModule.provideHieroglyphService(serviceCreator), "Cannot return null from a non-@Nullable @Provides method")
  }
}
