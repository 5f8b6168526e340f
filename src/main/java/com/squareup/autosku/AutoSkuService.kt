package com.squareup.autosku

import com.squareup.protos.items.merchant.GenerateSkuValuesRequest
import com.squareup.protos.items.merchant.GenerateSkuValuesResponse
import com.squareup.server.AcceptedResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * AcceptedResponse lets callers separate success from failure through successOrFailure().
 */
interface AutoSkuService {
  /** Generate and return SKU IDs for use in items for your business. */
  @POST("/api/v3/itemsfe/generate-sku-values")
  fun generateSkuValues(
    @Body request: GenerateSkuValuesRequest
  ): AcceptedResponse<GenerateSkuValuesResponse>
}
