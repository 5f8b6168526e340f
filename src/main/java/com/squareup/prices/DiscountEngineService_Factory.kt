/*
 * Dagger factory that builds a new DiscountEngineService on every get(), reading both dependencies
 * from their providers at that moment.
 */
package com.squareup.prices

import com.squareup.prices.cogs.CogsRequestWrapper
import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class DiscountEngineService_Factory(
  private val cogsWrapper: Provider<CogsRequestWrapper>,
  private val features: Provider<Features>,
) : Factory<DiscountEngineService> {
  /**
   * Both providers are resolved on each call, so this factory caches no instance.
   */
  override fun `get`(): DiscountEngineService =
      newInstance(cogsWrapper.get(), features.get())

  companion object {
    @JvmStatic
    fun create(cogsWrapper: Provider<CogsRequestWrapper>, features: Provider<Features>):
        DiscountEngineService_Factory = DiscountEngineService_Factory(cogsWrapper, features)

    // Builds the service directly from dependencies that are already resolved.
    @JvmStatic
    fun newInstance(cogsWrapper: CogsRequestWrapper, features: Features): DiscountEngineService =
        DiscountEngineService(cogsWrapper, features)
  }
}
