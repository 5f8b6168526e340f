/*
 * Dagger factory for the module's service provider: get fetches a creator from its Provider on
 * every call and routes it through the static helper, which delegates to the module.
 */
package com.squareup.autosku

import com.squareup.api.ServiceCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class AutoSkuModule_ProvideAutoSkuServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<AutoSkuService> {
  override fun `get`(): AutoSkuService = provideAutoSkuService(serviceCreator.get())

  public companion object {
    // Only wraps the Provider; no creator is fetched until get is called.
    @JvmStatic
    public fun create(serviceCreator: Provider<ServiceCreator>):
        AutoSkuModule_ProvideAutoSkuServiceFactory =
        AutoSkuModule_ProvideAutoSkuServiceFactory(serviceCreator)

    @JvmStatic
    public fun provideAutoSkuService(serviceCreator: ServiceCreator): AutoSkuService =
        Preconditions.checkNotNull(
          AutoSkuModule.provideAutoSkuService(serviceCreator),
          "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
