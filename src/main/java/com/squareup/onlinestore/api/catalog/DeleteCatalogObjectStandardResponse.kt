package com.squareup.onlinestore.api.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.server.StandardResponse

/**
 * The Connect answer carries its failures in errors: success means the list is empty.
 */
class DeleteCatalogObjectStandardResponse(
  factory: StandardResponse.Factory<DeleteCatalogObjectResponse>
) : StandardResponse<DeleteCatalogObjectResponse>(factory) {
  override fun isSuccessful(response: DeleteCatalogObjectResponse) = response.errors.isEmpty()
}
