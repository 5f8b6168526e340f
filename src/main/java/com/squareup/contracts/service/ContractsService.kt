/*
 * Declares the Retrofit calls to the contracts API. Each method posts a proto request body and
 * asks for a protobuf reply. Each returns a ContractsResponse, which treats a reply as successful
 * only when its public Wire Status field reports success.
 */
package com.squareup.contracts.service

import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataRequest
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.api.DownloadContractRequest
import com.squareup.protos.contracts.v2.common.api.DownloadContractResponse
import com.squareup.protos.contracts.v2.merchant.api.ListContractsRequest
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ContractsService {

  /**
   * All three endpoints send the same Accept header, and a new endpoint needs it too to receive a
   * protobuf reply.
   */
  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/contracts-api/v1/download-contract")
  fun downloadContract(@Body request: DownloadContractRequest): ContractsResponse<DownloadContractResponse>

  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/contracts-api/v1/list-contracts")
  fun listContracts(@Body request: ListContractsRequest): ContractsResponse<ListContractsResponse>

  @Headers("Accept: application/x-protobuf")
  @POST("/1.0/contracts-api/v1/bulk-get-contract-metadata")
  fun bulkGetContractMetadata(@Body request: BulkGetContractMetadataRequest): ContractsResponse<BulkGetContractMetadataResponse>
}
