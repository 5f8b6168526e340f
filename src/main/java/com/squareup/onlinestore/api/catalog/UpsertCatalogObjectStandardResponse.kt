package com.squareup.onlinestore.api.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectResponse
import com.squareup.server.StandardResponse

/**
 * The Connect answer carries its failures in errors: success means the list is empty.
 */
class UpsertCatalogObjectStandardResponse(
  factory: StandardResponse.Factory<UpsertCatalogObjectResponse>
) : StandardResponse<UpsertCatalogObjectResponse>(factory) {
  override fun isSuccessful(response: UpsertCatalogObjectResponse) = response.errors.isEmpty()
}
