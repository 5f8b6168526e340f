/*
 * Dagger factory for RealAddressValidationFeature. get reads the Features provider on every call
 * and constructs a new instance each time; newInstance builds directly from a Features value.
 */
package com.squareup.server.address

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class RealAddressValidationFeature_Factory(
  private val features: Provider<Features>
) : Factory<RealAddressValidationFeature> {
  override fun get(): RealAddressValidationFeature = newInstance(features.get())

  companion object {
    @JvmStatic
    fun create(features: Provider<Features>): RealAddressValidationFeature_Factory =
        RealAddressValidationFeature_Factory(features)

    @JvmStatic
    fun newInstance(features: Features): RealAddressValidationFeature =
        RealAddressValidationFeature(features)
  }
}
