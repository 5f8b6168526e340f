package com.squareup.onlinestore.api.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.server.StandardResponse

/**
 * The Connect answer carries its failures in errors: success means the list is empty.
 */
class SearchCatalogObjectsStandardResponse(
  factory: StandardResponse.Factory<SearchCatalogObjectsResponse>
) : StandardResponse<SearchCatalogObjectsResponse>(factory) {
  override fun isSuccessful(response: SearchCatalogObjectsResponse) = response.errors.isEmpty()
}
