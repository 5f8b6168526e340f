/*
 * Dagger factory for FontsServiceMainModule.provideRealFontsService. The get method pulls a
 * ServiceCreator from its provider and hands it to the static provider method, which calls the
 * module and rejects a null result.
 */
package com.squareup.balance.squarecard.customization

import com.squareup.api.ServiceCreator
import com.squareup.balance.squarecard.customization.font.FontsService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class FontsServiceMainModule_ProvideRealFontsServiceFactory(
  private val serviceCreator: Provider<ServiceCreator>
) : Factory<FontsService> {
  /**
   * Asks the provider for a ServiceCreator on every call, and this factory itself caches no
   * result.
   */
  override fun get(): FontsService =
      provideRealFontsService(serviceCreator.get())

  companion object {
    @JvmStatic fun create(
      serviceCreator: Provider<ServiceCreator>
    ): FontsServiceMainModule_ProvideRealFontsServiceFactory =
        FontsServiceMainModule_ProvideRealFontsServiceFactory(serviceCreator)
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // the message below.
    @JvmStatic fun provideRealFontsService(serviceCreator: ServiceCreator):
        FontsService = Preconditions.checkNotNull(
            FontsServiceMainModule.provideRealFontsService(serviceCreator),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
