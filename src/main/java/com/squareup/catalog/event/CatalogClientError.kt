package com.squareup.catalog.event

import com.squareup.eventstream.v2.AppEvent

/**
 * A [AppEvent] that fires when we encounter a catalog client error.
 */
class CatalogClientError(
  private val catalog_client_error_type: String,
  private val catalog_client_error_description: String,
) : AppEvent("catalog_client_error") {

  companion object {

    /**
     * Creates [CatalogClientError].
     */
    fun catalogClientError(
      type: CatalogClientErrorType,
      description: String,
    ): CatalogClientError {
      // Stores the type's errorTypeKey string rather than the type itself, so the event carries
      // only plain strings.
      return CatalogClientError(
        type.errorTypeKey,
        description,
      )
    }
  }
}
