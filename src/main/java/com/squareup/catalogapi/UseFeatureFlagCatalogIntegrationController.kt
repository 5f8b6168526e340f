/*
 * Answers the catalog integration checks from server features. Both feature checks read the same
 * ENABLE_SERVICES_CATALOG_INTEGRATION flag, so they always return the same value. The extra
 * service options check is fixed.
 */
package com.squareup.catalogapi

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICES_CATALOG_INTEGRATION
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class UseFeatureFlagCatalogIntegrationController @Inject constructor(
  private val features: Features
) : CatalogIntegrationController {

  override fun shouldShowPartiallyRolledOutFeature() =
    features.isEnabled(ENABLE_SERVICES_CATALOG_INTEGRATION)

  override fun shouldShowNewFeature() =
    features.isEnabled(ENABLE_SERVICES_CATALOG_INTEGRATION)

  /**
   * Constant false, whatever the flag says.
   */
  override fun hasExtraServiceOptions() = false

}
