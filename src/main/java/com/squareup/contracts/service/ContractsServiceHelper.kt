package com.squareup.contracts.service

import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.api.DownloadContractResponse
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import com.squareup.receiving.SuccessOrFailure
import io.reactivex.Single

/** The contracts calls the app makes, each answered as a success or a failure to show. */
interface ContractsServiceHelper {
  /** The document of the contract with [contractToken]. */
  suspend fun downloadContract(contractToken: String?): SuccessOrFailure<DownloadContractResponse>

  /** A page of the unit's contracts matching [query], from [cursor] (null: the first page). */
  suspend fun listContracts(query: String?, cursor: String?): SuccessOrFailure<ListContractsResponse>

  /** The summaries of the contracts with these tokens. */
  fun bulkGetContractMetadata(
    contractTokens: List<String>
  ): Single<SuccessOrFailure<BulkGetContractMetadataResponse>>
}
