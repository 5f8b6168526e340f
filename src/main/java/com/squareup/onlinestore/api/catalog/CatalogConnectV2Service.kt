/*
 * Declares Retrofit endpoints for upserting, searching and deleting catalog objects. Upsert and
 * search post a proto request body to a fixed v2 path, and every call returns a wrapper response
 * type rather than the raw proto.
 */
package com.squareup.onlinestore.api.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.UpsertCatalogObjectRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/** Service class to expose Catalog Connect V2 APIs. */
interface CatalogConnectV2Service {

  @POST("/v2/catalog/object")
  fun upsertCatalogObject(
    @Body request: UpsertCatalogObjectRequest
  ): UpsertCatalogObjectStandardResponse

  @POST("/v2/catalog/search")
  fun searchCatalogObjects(
    @Body request: SearchCatalogObjectsRequest
  ): SearchCatalogObjectsStandardResponse

  /**
   * The object_id path segment is filled from objectId, which Retrofit URL-encodes by default.
   */
  @DELETE("/v2/catalog/object/{object_id}")
  fun deleteCatalogObject(
    @Path("object_id") objectId: String
  ): DeleteCatalogObjectStandardResponse
}
