/*
 * Checks the contracts helper against a fake back end that builds every answer as a standard
 * response carrying the same status and records the last list request. The first test reads back
 * the request the helper built from its unit token, query and cursor, together with the page of
 * contracts it returned. The second test checks that a false or missing status makes each call a
 * ShowFailure. Responses run on a trampoline scheduler and an unconfined dispatcher, so both the
 * suspending calls and the Single call finish on the test thread.
 */
package com.squareup.contracts

import com.squareup.contracts.service.ContractsResponse
import com.squareup.contracts.service.ContractsService
import com.squareup.contracts.service.RealContractsServiceHelper
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataRequest
import com.squareup.protos.contracts.v2.common.api.BulkGetContractMetadataResponse
import com.squareup.protos.contracts.v2.common.api.DownloadContractRequest
import com.squareup.protos.contracts.v2.common.api.DownloadContractResponse
import com.squareup.protos.contracts.v2.common.model.ContractMetadata
import com.squareup.protos.contracts.v2.common.model.ContractStatus
import com.squareup.protos.contracts.v2.common.model.Status
import com.squareup.protos.contracts.v2.merchant.api.ListContractsRequest
import com.squareup.protos.contracts.v2.merchant.api.ListContractsResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class ContractsServiceHelperTest {
  /** A contracts back end that answers each call with [status] and remembers the last request. */
  private class FakeContractsService(private val status: Status?) : ContractsService {
    var lastList: ListContractsRequest? = null

    /**
     * Wraps a successful HTTP response around the body. Since the HTTP layer never fails here,
     * only the body's status can turn a call into a failure.
     */
    private fun <T : Any> answer(body: T) = ContractsResponse(
        StandardResponse.Factory(
            Single.just(Response.success(body)), null, Schedulers.trampoline(),
            Dispatchers.Unconfined, SessionExpiredHandler()
        )
    )

    override fun downloadContract(request: DownloadContractRequest) =
      answer(DownloadContractResponse.Builder().status(status).build())

    /**
     * Remembers the request, then answers with one signed contract, token "c1", and the cursor
     * "next".
     */
    override fun listContracts(request: ListContractsRequest): ContractsResponse<ListContractsResponse> {
      lastList = request
      val contract = ContractMetadata.Builder()
          .contract_token("c1")
          .status(ContractStatus.SIGNED)
          .build()
      return answer(
          ListContractsResponse.Builder()
              .status(status)
              .contract_metadatas(listOf(contract))
              .cursor("next")
              .build()
      )
    }

    override fun bulkGetContractMetadata(request: BulkGetContractMetadataRequest) =
      answer(BulkGetContractMetadataResponse.Builder().status(status).build())
  }

  @Test fun listsTheUnitsContractsOfTheShownStatusesAPageAtATime() {
    val service = FakeContractsService(Status.Builder().success(true).build())
    val helper = RealContractsServiceHelper("unit-1", service)

    // The query is "lease" and the cursor is "page-2".
    val result = runBlocking { helper.listContracts("lease", "page-2") }

    val response = (result as HandleSuccess).response
    assertEquals(listOf("c1"), response.contract_metadatas.map { it.contract_token })
    assertEquals("next", response.cursor)
    val request = service.lastList!!
    assertEquals("unit-1", request.unit_token)
    assertEquals("lease", request.query_string)
    // The helper sets a page size of 25 and passes the cursor on unchanged.
    assertEquals(25, request.pagination!!.limit)
    assertEquals("page-2", request.pagination!!.cursor)
    // Only these five statuses are asked for, in this order.
    assertEquals(
        listOf(
            ContractStatus.EMAILED, ContractStatus.DOWNLOADED, ContractStatus.SIGNED,
            ContractStatus.MANUALLY_SIGNED, ContractStatus.ARCHIVED
        ),
        request.statuses
    )
  }

  @Test fun anAnswerCountsAsASuccessOnlyWhenItsStatusSaysSo() {
    // success false with an error message makes the download call and the bulk call fail.
    val refused = RealContractsServiceHelper(
        "unit-1", FakeContractsService(Status.Builder().success(false).error_message("No").build())
    )
    assertTrue(runBlocking { refused.downloadContract("c1") } is ShowFailure)
    // bulkGetContractMetadata returns a Single, so it is read with blockingGet rather than
    // runBlocking.
    assertTrue(refused.bulkGetContractMetadata(listOf("c1")).blockingGet() is ShowFailure)

    // A null status fails the list call, here with both query and cursor null.
    val noStatus = RealContractsServiceHelper("unit-1", FakeContractsService(null))
    assertTrue(runBlocking { noStatus.listContracts(null, null) } is ShowFailure)
  }
}
