/*
 * Retrofit interface of POST endpoints under /v2/catalog, each pairing one request message with
 * its matching response type. Because every answer is wrapped as accepted, callers must look at
 * the response's own fields to tell success from failure rather than rely on the wrapper.
 */
package com.squareup.server.catalog

import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.BatchUpsertCatalogObjectsResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.DeleteCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.RetrieveCatalogObjectResponse
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsRequest
import com.squareup.protos.connect.v2.merchant_catalog.service.SearchCatalogObjectsResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The Connect v2 catalog service the catalog sync reaches through its endpoint. Errors come back
 * in the answers, so every body is accepted.
 */
interface CatalogConnectV2Service {
  /**
   * The search criteria travel in the request body, not in the URL.
   */
  @POST("/v2/catalog/search")
  fun search(@Body request: SearchCatalogObjectsRequest): AcceptedResponse<SearchCatalogObjectsResponse>

  /**
   * The object to read is named in the request body rather than in the path.
   */
  @POST("/v2/catalog/retrieve")
  fun retrieve(@Body request: RetrieveCatalogObjectRequest): AcceptedResponse<RetrieveCatalogObjectResponse>

  /**
   * Deletion is a POST as well, so the target goes in the body instead of a DELETE URL.
   */
  @POST("/v2/catalog/delete")
  fun delete(@Body request: DeleteCatalogObjectRequest): AcceptedResponse<DeleteCatalogObjectResponse>

  /**
   * Writes many objects in one round trip; as with the other calls here, per-object problems are
   * read from the response.
   */
  @POST("/v2/catalog/batch-upsert")
  fun batchUpsert(
    @Body request: BatchUpsertCatalogObjectsRequest
  ): AcceptedResponse<BatchUpsertCatalogObjectsResponse>
}
