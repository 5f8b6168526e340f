/*
 * Builds contracts API requests and forwards them to ContractsService, turning each
 * ContractsResponse into a SuccessOrFailure. Download and list are suspend calls that await the
 * reply, while bulk metadata returns an Rx Single. Only listContracts uses the injected unit
 * token, and it also fixes the page size and the statuses sent.
 */
package com.squareup.contracts.service

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataRequest
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.api.DownloadContractRequest
import com.squareup.protos.contracts.v2.common.api.DownloadContractResponse
import com.squareup.protos.contracts.v2.common.model.ContractStatus
import com.squareup.protos.contracts.v2.common.model.Pagination
import com.squareup.protos.contracts.v2.merchant.api.ListContractsRequest
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.user.UserToken
import io.reactivex.Single
import javax.inject.Inject

/**
 * Page size given to Pagination on every list request, while the cursor argument selects which
 * page is fetched.
 */
private const val MAX_LIST_RESULTS = 25

/**
 * Bound as the ContractsServiceHelper in the logged-in scope, where the user token can be
 * injected.
 */
@ContributesBinding(LoggedInScope::class)
class RealContractsServiceHelper @Inject constructor(
  @UserToken private val unitToken: String,
  private val service: ContractsService
) : ContractsServiceHelper {

  override suspend fun downloadContract(contractToken: String?): SuccessOrFailure<DownloadContractResponse> {
    val request = DownloadContractRequest.Builder()
        .contract_token(contractToken)
        .build()

    return service.downloadContract(request).awaitSuccessOrFailure()
  }

  override suspend fun listContracts(
    query: String?,
    cursor: String?
  ): SuccessOrFailure<ListContractsResponse> {
    // Statuses are listed one by one, so any ContractStatus not named here is left out of the
    // filter sent with the request.
    val request = ListContractsRequest.Builder()
        .unit_token(unitToken)
        .query_string(query)
        .pagination(Pagination(MAX_LIST_RESULTS, cursor))
        .statuses(
            mutableListOf(
                ContractStatus.EMAILED,
                ContractStatus.DOWNLOADED,
                ContractStatus.SIGNED,
                ContractStatus.MANUALLY_SIGNED,
                ContractStatus.ARCHIVED
            )
        )
        .build()
    val result = service.listContracts(request).awaitSuccessOrFailure()
    return result
  }

  /**
   * Unlike the other methods this is not suspending, and nothing is sent until the caller
   * subscribes to the Single.
   */
  override fun bulkGetContractMetadata(contractTokens: List<String>): Single<SuccessOrFailure<BulkGetContractMetadataResponse>> {
    val request = BulkGetContractMetadataRequest.Builder()
        .contract_tokens(contractTokens)
        .build()

    return service.bulkGetContractMetadata(request).successOrFailure()
  }
}
