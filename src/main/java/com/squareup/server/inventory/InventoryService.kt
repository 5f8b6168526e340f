package com.squareup.server.inventory

import com.squareup.protos.client.BatchAdjustVariationInventoryRequest
import com.squareup.protos.client.BatchAdjustVariationInventoryResponse
import com.squareup.protos.client.GetVariationInventoryRequest
import com.squareup.protos.client.GetVariationInventoryResponse
import com.squareup.server.StatusResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The server's stock keeping. */
interface InventoryService {
  /** Applies stock counts, adjustments and availabilities together. */
  @POST("/1.0/inventory/batch-adjust")
  fun batchAdjust(
    @Body request: BatchAdjustVariationInventoryRequest
  ): StatusResponse<BatchAdjustVariationInventoryResponse>

  /** The stock counts and default costs of the variations asked for. */
  @POST("/1.0/inventory/get")
  fun get(@Body request: GetVariationInventoryRequest): StatusResponse<GetVariationInventoryResponse>
}
