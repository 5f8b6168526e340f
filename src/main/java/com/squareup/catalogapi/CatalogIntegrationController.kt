package com.squareup.catalogapi

/**
 * Tells whether the services parts of the catalog (services, their extra options and the
 * features still being rolled out) are shown.
 */
interface CatalogIntegrationController {
  fun shouldShowPartiallyRolledOutFeature(): Boolean

  fun shouldShowNewFeature(): Boolean

  fun hasExtraServiceOptions(): Boolean
}
